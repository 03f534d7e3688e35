package com.syrino.android.data.json.jira

/** The Jira projects a bug report can be filed in, as the backend gives them. */
class JiraProjectListData
