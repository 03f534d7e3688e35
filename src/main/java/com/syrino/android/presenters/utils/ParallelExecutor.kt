package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import app.dispatch5.CallbackDispatcher
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlin.jvm.internal.Ref
import timber.log.Timber

/** Runs tasks side by side; each is handed a pass and a fail callback, and the run ends when all have called one. */
class ParallelExecutor {
    // A named step, called with (onPass: () -> Unit, onFail: (CommandError) -> Unit); a failed critical one fails the run.
    class ParallelTask(val name: String, val isCritical: Boolean, val block: (Any?, Any?) -> Any?)

    val tasks = mutableListOf<ParallelTask>()

    fun addTask(task: ParallelTask) {
        tasks.add(task)
    }

    // Runs every task; onDone hears whether no critical task failed, once all have ended.
    fun execute(onDone: MNConsumer<Boolean>) {
        var left = tasks.size
        var passed = true
        if (left == 0) return onDone.accept(true)
        for (task in tasks.toList()) {
            val end = { ok: Boolean ->
                passed = passed && ok
                if (--left == 0) onDone.accept(passed)
            }
            task.block({ end(true) }, { error: CommandError ->
                Timber.w("${task.name} failed: ${error.message}")
                end(!task.isCritical)
            })
        }
    }

    companion object {
        // Whether every component is idle.
        fun allIdle(components: List<BaseComponent>): Boolean {
            val idle = Ref.BooleanRef().apply { element = true }
            components.forEach(CallbackDispatcher(idle, 2)::accept)
            return idle.element
        }

        // onDone hears true once every busy component has gone idle.
        fun waitForIdle(components: List<BaseComponent>, onDone: MNConsumer<Boolean>) =
            ParallelExecutor().apply { components.forEach(CallbackDispatcher(this, 3)::accept) }.execute(onDone)
    }
}
