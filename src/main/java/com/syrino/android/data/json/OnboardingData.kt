package com.syrino.android.data.json

/** What onboarding offers a new network: the categories creators pick from. */
class OnboardingData(val creatorCategories: List<CategoryData>)
