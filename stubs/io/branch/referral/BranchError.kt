// Stand-in for Branch's BranchError (the SDK is not served): why a link session failed.
package io.branch.referral

class BranchError(val message: String)
