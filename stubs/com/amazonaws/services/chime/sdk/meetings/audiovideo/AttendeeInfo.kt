// Stand-in for the Amazon Chime SDK's AttendeeInfo (the meeting SDK is not served; a plain stand-in): a
// meeting attendee, by the id the meeting gave them.
package com.amazonaws.services.chime.sdk.meetings.audiovideo

class AttendeeInfo(val attendeeId: String)
