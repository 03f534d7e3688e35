package com.syrino.android.data.json

class MemberData(val id: Long) {
    constructor() : this(0)
}
