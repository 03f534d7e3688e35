// Stand-in for the Facebook SDK's LoginResult (facebook-login, not resolvable here): what a successful
// Facebook sign-in gives its callback, the access token.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
