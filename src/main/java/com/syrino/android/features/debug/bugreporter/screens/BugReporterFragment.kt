package com.syrino.android.features.debug.bugreporter.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.callbacks.SwitchConsumer
import app.callbacks.SwitchingConsumer
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.jira.JiraProjectListData
import com.syrino.android.features.debug.bugreporter.data.BugAttachment
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/** The bug report screen; [dialog] is the dialog it is shown in, if any. */
class BugReporterFragment : MBFragment() {
    val dialog get() = ComponentAction(this, 3)() as MBDialog?

    // The Jira projects a report can be filed in, and the files attached to it.
    var projects: JiraProjectListData? = null
    val attachments = mutableListOf<BugAttachment>()

    // Its plain screen: Attach logs joins the logs the app sent into one file, whose name then shows.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        setText(R.string.attach_logs)
        setOnClickListener {
            val attach = SwitchingConsumer(16) { attachments += it as BugAttachment; text = it.fileName }
            NetworkPresenter.getLogs(SwitchingConsumer(15, SwitchConsumer(StringBuilder(), attach, 19)), DialogUtil::showError)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        NetworkPresenter.getJiraProjects(SwitchingConsumer(14) { projects = it as JiraProjectListData }) { Timber.w(it.message) }
}
