/*
 * Shows one category of the user's purchases as an infinitely loading list, with the category
 * fixed by a Target stored in the fragment arguments by one of the companion factories. The target
 * picks both the screen title and the NetworkPresenter call that fetches items. loadMore fetches a
 * batch and updates morePagesAvailable, which hasMore reports back, and onLoadSuccess appends the
 * batch to the adapter and advances pageNumber. Only the active and imported subscription targets
 * are paged; every other target stops after its first successful response.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import app.lambdas3.ActionDispatcher
import com.syrino.android.R

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.ui.adapters.InfiniteLoadingProvider
import com.syrino.android.ui.components.recycler.LoadingViewHolder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.SpinnerView

import java.io.Serializable
import java.util.LinkedHashMap

import kotlinx.coroutines.launch

class SettingsPurchasesListFragment : BaseSettingsFragment<SettingsPurchasesListFragment>(),
	InfiniteLoadingProvider<ArrayList<SettingsPurchase>>
{
	/**
	 * Each factory creates a new fragment and stores its Target under the "type" key with
	 * putSerializable. Passing it through arguments rather than a constructor lets Android restore
	 * it when it recreates the fragment with the no-argument constructor. The factories differ
	 * only in the Target value.
	 */
	companion object
	{
		fun forActiveSubscriptions(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			// Keeps any arguments the constructor already set; otherwise it starts a new Bundle.
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.ACTIVE_SUBSCRIPTIONS
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forUpcomingCharges(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.UPCOMING_CHARGES
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forImportedSubscriptions(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.IMPORTED_SUBSCRIPTIONS
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forOneTimePurchases(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.ONE_TIME_PURCHASES
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forFreePurchases(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.FREE_PURCHASES
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forTokenGatedPurchases(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.TOKEN_GATED_PURCHASES
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forOtherPurchases(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.OTHER_PURCHASES
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forPendingBundles(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.PENDING_BUNDLE_PURCHASES
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}

		fun forPastSubscriptions(): SettingsPurchasesListFragment
		{
			val fragment = SettingsPurchasesListFragment()
			val arguments = fragment.arguments ?: Bundle()
			val map = LinkedHashMap<String, Serializable>()
			map["type"] = Target.PAST_SUBSCRIPTIONS
			for ((key, value) in map)
			{
				arguments.putSerializable(key, value)
			}
			fragment.arguments = arguments
			return fragment
		}
	}

	@Suppress("unused")
	enum class Target
	{
		// In loadMore only UPCOMING_CHARGES has no branch of its own, so it is served by the else
		// case.
		UPCOMING_CHARGES,
		IMPORTED_SUBSCRIPTIONS,
		ACTIVE_SUBSCRIPTIONS,
		ONE_TIME_PURCHASES,
		FREE_PURCHASES,
		TOKEN_GATED_PURCHASES,
		OTHER_PURCHASES,
		PENDING_BUNDLE_PURCHASES,
		PAST_SUBSCRIPTIONS
	}

	/**
	 * Read lazily from the "type" argument; UPCOMING_CHARGES when the fragment was built without one.
	 */
	val target: Target by lazy { ActionDispatcher(this, 14)() as Target }
	private val recyclerComponent = RecyclerComponent(RecyclerModel())

	/**
	 * Set in onSetupContainer; getViewHolder throws if it is called before that runs.
	 */
	private lateinit var loadingViewHolder: LoadingViewHolder
	/**
	 * Set in onSetupContainer and read in onSetupComponents, so container setup must run first or
	 * the lateinit read throws.
	 */
	private lateinit var recyclerLayoutManager: LinearLayoutManager
	/**
	 * Created in onCreate, so onSetupComponents and onLoadSuccess need onCreate to have run; its
	 * items list gathers every loaded batch.
	 */
	private lateinit var purchaseListAdapter: SettingsPurchaseListItemAdapter

	/**
	 * Starts at 1 and rises by one after each successful load for every target, even though only
	 * two targets send it.
	 */
	private var pageNumber = 1
	/**
	 * Starts true so that hasMore allows the first load. Paged targets keep it true while pages
	 * return items, and all other targets set it false after one response.
	 */
	var morePagesAvailable = true

	/**
	 * Scrolling is answered from the recycler because canBodyScroll reports the body as not
	 * scrollable; a positive direction asks about scrolling down, a negative one about scrolling
	 * up.
	 */
	override fun canScrollDown(): Boolean
	{
		return recyclerComponent.recycler.canScrollVertically(1)
	}

	override fun canScrollUp(): Boolean
	{
		return recyclerComponent.recycler.canScrollVertically(-1)
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		purchaseListAdapter = SettingsPurchaseListItemAdapter(this)
	}

	override fun onRender()
	{
	}

	override fun onLoadFailed(failure: CommandError)
	{
		// Only an error dialog is shown. pageNumber and morePagesAvailable are left unchanged, so
		// if loadMore runs again it asks for the same page.
		DialogUtil.showError(failure)
	}

	override fun onSetupComponents()
	{
		super.onSetupComponents()

		// UPCOMING_CHARGES, TOKEN_GATED_PURCHASES and OTHER_PURCHASES have no case here and get
		// the generic purchases title.
		val title = when (target)
		{
			Target.ACTIVE_SUBSCRIPTIONS -> R.string.active_subscriptions
			Target.ONE_TIME_PURCHASES -> R.string.one_time_purchases
			Target.FREE_PURCHASES -> R.string.free_purchases
			Target.PENDING_BUNDLE_PURCHASES -> R.string.pending_bundle_purchases
			Target.PAST_SUBSCRIPTIONS -> R.string.past_subscriptions
			Target.IMPORTED_SUBSCRIPTIONS -> R.string.imported_subscriptions
			else -> R.string.purchases
		}
		setTitle(resolveString(title))

		val model = recyclerComponent.model
		model.setAdapter(purchaseListAdapter)
		model.setLayoutManager(recyclerLayoutManager)
		model.setSwipeToRefreshEnabled(false)
		addBodyComponent(recyclerComponent)
	}

	override fun onSetupContainer()
	{
		super.onSetupContainer()
		loadingViewHolder = LoadingViewHolder(viewContext)
			.setSpinnerColor(SpinnerView.Color.DARK)
			.setSpinnerSize(24)
		recyclerLayoutManager = LinearLayoutManager(viewContext)

		withBodyMarginsRes(null, null, null, R.dimen.settings_section_margin)
	}

	override fun getViewHolder(): LoadingViewHolder = loadingViewHolder

	override fun hasMore(): Boolean = morePagesAvailable

	override fun canBodyScroll() = false

	/**
	 * Every success callback sets morePagesAvailable before it forwards the list to onSuccess, so
	 * hasMore already reflects that batch when the caller handles it. Error callbacks pass the
	 * CommandError on unchanged.
	 */
	override fun loadMore(onSuccess: MNConsumer<ArrayList<SettingsPurchase>>, onFailure: MNConsumer<CommandError>)
	{
		when (target)
		{
			// Paged by pageNumber, and an empty page ends loading. For example, if pages 1 and 2
			// return items and page 3 returns none, morePagesAvailable is false after the third
			// call and hasMore returns false.
			Target.ACTIVE_SUBSCRIPTIONS -> NetworkPresenter.getSubscriptions(
				this,
				pageNumber,
				MNConsumer { purchases ->
					morePagesAvailable = purchases.isNotEmpty()
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
			// No page is sent, so one response counts as complete and morePagesAvailable becomes
			// false whether or not the list is empty.
			Target.ONE_TIME_PURCHASES -> NetworkPresenter.getPurchases(
				this,
				MNConsumer { purchases ->
					morePagesAvailable = false
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
			Target.FREE_PURCHASES -> NetworkPresenter.getFree(
				this,
				MNConsumer { purchases ->
					morePagesAvailable = false
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
			Target.OTHER_PURCHASES -> NetworkPresenter.getOtherPurchases(
				this,
				MNConsumer { purchases ->
					morePagesAvailable = false
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
			Target.TOKEN_GATED_PURCHASES -> NetworkPresenter.getTokenGated(
				this,
				MNConsumer { purchases ->
					morePagesAvailable = false
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
			Target.PENDING_BUNDLE_PURCHASES -> NetworkPresenter.getPendingBundles(
				this,
				MNConsumer { purchases ->
					morePagesAvailable = false
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
			Target.PAST_SUBSCRIPTIONS -> {
				// Only this call runs inside lifecycleScope.launch, so it starts in a coroutine
				// that is cancelled if the fragment's lifecycle is destroyed first.
				// this@SettingsPurchasesListFragment is needed because inside launch, this refers
				// to the CoroutineScope.
				lifecycleScope.launch {
					NetworkPresenter.getPastSubscriptions(
						this@SettingsPurchasesListFragment,
						MNConsumer { purchases ->
							morePagesAvailable = false
							onSuccess.accept(purchases)
						},
						MNConsumer { error -> onFailure.accept(error) }
					)
				}
			}
			// Paged like active subscriptions and sharing the same pageNumber counter.
			Target.IMPORTED_SUBSCRIPTIONS -> NetworkPresenter.getImportedSubscriptions(
				this,
				pageNumber,
				MNConsumer { purchases ->
					morePagesAvailable = purchases.isNotEmpty()
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
			else -> NetworkPresenter.getUpcomingCharges(
				this,
				MNConsumer { purchases ->
					morePagesAvailable = false
					onSuccess.accept(purchases)
				},
				MNConsumer { error -> onFailure.accept(error) }
			)
		}
	}

	/**
	 * Appends rather than replaces, so the list grows with each batch, and notifyDataSetChanged
	 * rebinds every row. For example, after batches of 10 and 4 items the adapter holds 14 and
	 * pageNumber is 3.
	 */
	override fun onLoadSuccess(result: ArrayList<SettingsPurchase>)
	{
		pageNumber += 1
		purchaseListAdapter.items.addAll(result)
		purchaseListAdapter.notifyDataSetChanged()
	}
}
