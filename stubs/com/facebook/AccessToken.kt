// Stand-in for the Facebook SDK's AccessToken (facebook-core; its AndroidX dependencies are not served by
// the registry this build reaches): only the token string that a sign-in hands the app.
package com.facebook

class AccessToken(val token: String)
