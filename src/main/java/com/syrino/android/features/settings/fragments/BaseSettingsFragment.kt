package com.syrino.android.features.settings.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.fragments.MBFragment

/**
 * A settings screen: a title above a body of components. Once its view exists, onSetupContainer,
 * onSetupComponents and onRender run in turn.
 */
abstract class BaseSettingsFragment<T : BaseSettingsFragment<T>> : MBFragment()
{
	private lateinit var titleView: TextView
	private lateinit var body: LinearLayout
	// The body itself, or the scroll view around it when the body scrolls.
	private lateinit var bodyContainer: View

	val viewContext: Context
		get() = requireContext()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		titleView = TextView(inflater.context)
		body = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
		bodyContainer = if (canBodyScroll()) ScrollView(inflater.context).apply { addView(body) } else body
		return LinearLayout(inflater.context).apply {
			orientation = LinearLayout.VERTICAL
			addView(titleView)
			addView(bodyContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		onSetupContainer()
		onSetupComponents()
		onRender()
	}

	open fun onSetupContainer()
	{
	}

	open fun onSetupComponents()
	{
	}

	open fun onRender()
	{
	}

	open fun canBodyScroll() = true

	open fun canScrollDown() = bodyContainer.canScrollVertically(1)

	open fun canScrollUp() = bodyContainer.canScrollVertically(-1)

	fun setTitle(title: String)
	{
		titleView.text = title
	}

	fun resolveString(resId: Int) = getString(resId)

	fun addBodyComponent(component: RecyclerComponent)
	{
		body.addView(component.render(viewContext), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
	}

	// Margins around the body from dimension resources; null leaves a side at 0.
	fun withBodyMarginsRes(left: Int?, top: Int?, right: Int?, bottom: Int?)
	{
		val size = { res: Int? -> res?.let { resources.getDimensionPixelSize(it) } ?: 0 }
		(bodyContainer.layoutParams as ViewGroup.MarginLayoutParams).setMargins(size(left), size(top), size(right), size(bottom))
	}
}
