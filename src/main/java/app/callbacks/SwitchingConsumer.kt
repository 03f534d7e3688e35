/*
 * Routes one incoming value to a wrapped consumer, choosing how to cast and adapt it by an integer
 * index fixed at construction. Each branch casts the value to the type its index expects, may log,
 * store or show something, then passes on a result: the value itself, a list's items, an empty
 * list, a post card, an attachment or false. Nothing checks the value's type before the cast, so a
 * value that does not match its index makes acceptThrows throw ClassCastException. Serializing an
 * instance works only if the wrapped consumer is serializable too.
 */
package app.callbacks

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.jira.JiraProjectListData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.debug.bugreporter.data.BugAttachment
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.search.SearchResults
import com.syrino.android.presenters.utils.HackUtil
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * The index selects the branch in acceptThrows for the whole life of the object.
 */
class SwitchingConsumer(@JvmField val index: Int, @JvmField val consumer: MNConsumer<Any?>)
  : MNConsumer<Any?>, Serializable
{
  // The fragment is not kept; only the index and the consumer are used.
  constructor(fragment: AboutFlexSpaceFragment, consumer: MNConsumer<Any?>, index: Int) : this(index, consumer)

  override fun acceptThrows(value: Any?)
  {
    when (this.index)
    {
      0 -> this.consumer.accept(value as ProgressButtonComponent)

      1 -> this.consumer.accept(value as LegacyButtonComponent)

      // The consumer receives the list's items, not the ListData wrapper; indices 2, 4, 6 and 26
      // all work this way.
      2 -> this.consumer.accept((value as ListData<*>).items)

      // Error branches 3, 5, 7 and 27 log a warning and pass on a new empty ArrayList, so the
      // caller sees an empty result instead of an error.
      3 ->
      {
        val error = value as CommandError
        Timber.w("Could not obtain bundle list: " + error.message)
        this.consumer.accept(ArrayList<Any>())
      }

      4 -> this.consumer.accept((value as ListData<*>).items)

      5 ->
      {
        Timber.w("Could not obtain hosts list: %s", (value as CommandError).message)
        this.consumer.accept(ArrayList<Any>())
      }

      6 -> this.consumer.accept((value as ListData<*>).items)

      7 ->
      {
        Timber.w("Could not obtain host and moderator list: %s", (value as CommandError).message)
        this.consumer.accept(ArrayList<Any>())
      }

      // PostCard.create is called twice here: one result is stored through Feed.storeCard and the
      // other goes to the consumer.
      8 ->
      {
        val data = value as EventData
        val card = PostCard.create(data)
        Feed.storeCard(PostCard.create(data), false)
        this.consumer.accept(card)
      }

      9 ->
      {
        val data = value as PostData
        val card = PostCard.create(data)
        Feed.storeCard(PostCard.create(data), false)
        this.consumer.accept(card)
      }

      // Indices 10 through 13 log the error and forward it through MNCallback.safeInvoke rather
      // than calling accept directly.
      10 ->
      {
        val error = value as CommandError
        Timber.e("Could not save post: " + error.message)
        MNCallback.safeInvoke(this.consumer, error)
      }

      11 ->
      {
        val error = value as CommandError
        Timber.e("Failed to delete post: " + error.message)
        MNCallback.safeInvoke(this.consumer, error)
      }

      12 ->
      {
        val error = value as CommandError
        Timber.e("Could not remove saved post: " + error.message)
        MNCallback.safeInvoke(this.consumer, error)
      }

      13 ->
      {
        val error = value as CommandError
        Timber.w("Could not mark notifications as read: " + error.message)
        MNCallback.safeInvoke(this.consumer, error)
      }

      14 -> MNCallback.safeInvoke(this.consumer, HackUtil.magicCast(value as JiraProjectListData))

      15 -> MNCallback.safeInvoke(this.consumer, HackUtil.magicCast(value as List<*>))

      // The string becomes a text attachment named DB_Logs.txt.
      16 -> this.consumer.accept(BugAttachment.createTextFile("DB_Logs.txt", value as String))

      17 -> this.consumer.accept(value as CommandError)

      // Indices 17 through 22 forward the error unchanged.
      18 -> this.consumer.accept(value as CommandError)
      19 -> this.consumer.accept(value as CommandError)
      20 -> this.consumer.accept(value as CommandError)
      21 -> this.consumer.accept(value as CommandError)
      22 -> this.consumer.accept(value as CommandError)
      23 ->
      {
        // The error is shown in a dialog, and the consumer receives false rather than the error.
        val error = value as CommandError
        DialogUtil.showError(error)
        this.consumer.accept(false)
      }

      // SearchResults gets the consumer as well, so it decides what is delivered for results and
      // errors.
      24 -> SearchResults.handleResults(this.consumer, value as ListData<*>)

      25 -> SearchResults.handleError(this.consumer, value as CommandError)

      26 -> this.consumer.accept((value as ListData<*>).items)

      27 ->
      {
        Timber.w("Could not obtain bundle list: %s", (value as CommandError).message)
        this.consumer.accept(ArrayList<Any>())
      }

      // Index 28 forwards the bundle unchanged; any other index, including a negative one or one
      // above 28, is cast to ButtonModel.
      28 -> this.consumer.accept(value as BundleData)

      else -> this.consumer.accept(value as ButtonModel)
    }
  }
}
