/*
 * Wraps many unrelated deferred actions in a single zero-argument function object: the constructor
 * fixes a target and a case number, and invoke casts the target to the type that case expects and
 * returns that case's value. The cases create view bindings, read fragment arguments, dismiss
 * dialogs, build an analytics event or a navigation button, and fully decode a bitmap or a GIF
 * through the image library's decoder settings. No state is shared beyond the two fields, so each
 * call runs its case again from the start. A target whose type does not match the case fails with
 * a ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package com.syrino.android.features.feed.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Movie
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.ExifUtils
import coil.decode.FrameDelayRewritingSource
import coil.decode.GifDecoder
import coil.decode.ResourceMetadata
import coil.decode.isRotated
import coil.decode.isSwapped
import coil.drawable.MovieDrawable
import coil.request.animatedTransformation
import coil.request.animationEndCallback
import coil.request.animationStartCallback
import coil.request.repeatCount
import coil.size.isOriginal
import coil.util.animatable2CompatCallbackOf
import coil.util.isHardware
import coil.util.toPx
import coil.util.toSoftware

import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.analytics.ViewScreenEvent
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.databinding.ComponentCancelProgressBinding
import com.syrino.android.databinding.ComponentFileAttachmentBinding
import com.syrino.android.databinding.ComponentInternalOnboardingFooterBinding
import com.syrino.android.databinding.ComponentInternalOnboardingHeaderBinding
import com.syrino.android.databinding.ComponentMembershipStatusAtAGlanceBinding
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.databinding.ComponentPostChecklistBinding
import com.syrino.android.databinding.ComponentStoryBinding
import com.syrino.android.databinding.ComponentSuggestionChecklistBinding
import com.syrino.android.databinding.ComponentWelcomeDetailBinding
import com.syrino.android.databinding.ComponentWelcomeProgressBinding
import com.syrino.android.databinding.ComposerComponentBinding
import com.syrino.android.databinding.CompositeContainerBinding
import com.syrino.android.databinding.FeedCardFaceExploreLayoutBinding
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.feed.cards.post.StoryComponent
import com.syrino.android.features.feed.cards.prompt.faceexplorer.FaceExplorerComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.LiveBroadcastSettingsFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepComponent
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.component.CancelProgressComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeProgressComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.compose.components.textfield.TextFieldModel
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

import dispatch.DispatchFunction
import sources.ExceptionCatchingSource

import java.io.File

import kotlin.math.roundToInt

import timber.log.Timber

import okio.buffer

/**
 * Runs one of several deferred actions on [target], selected by [caseId].
 */
class CaseSwitchFunction(@JvmField val target: Any?, @JvmField val caseId: Int) : () -> Any? {
   /**
    * Chooses the branch by caseId and returns its value; any caseId outside 0 to 28, negatives
    * included, takes the file-attachment binding branch, and the side-effect-only cases return
    * Unit.
    */
   override fun invoke(): Any? {
      // Declared once and assigned in every branch, so each path has exactly one result and the
      // function has a single return.
      val result: Any?
      when (caseId) {
         0 -> {
            val fragment = target as MemberFeedFragment
            // The title and the dispatch action both come from this one lookup, so the button's
            // label and its click action stay paired.
            val supportActionAndTitle = IntercomUtil.getSupportActionAndTitle(fragment)
            val component = NavigationButtonComponent.forProfile(
               supportActionAndTitle.title.get(fragment), null, null, false, DispatchFunction(6, supportActionAndTitle)
            )
            // The badge holds the unread count read at the moment this runs; it is not updated by
            // this code afterwards.
            component.model
               .setIndicatorCount(IntercomUtil.client.unreadConversationCount)
            result = component
         }
         1 -> {
            // Each view-binding branch binds to the component's existing rootView, and a generated
            // binding's bind throws if a required view id is missing from that layout.
            result = CompositeContainerBinding.bind((target as BaseCompositeComponent).rootView)
         }
         2 -> {
            // Builds a new header on every call, with corner style 1 and a white background
            // applied to the model built from the fragment.
            result = DynamicTitleHeaderComponent(DynamicTitleHeaderModel.newInstance(target as BaseAboutFragment))
               .setCornerStyle(1)
               .setBackgroundStyle(DynamicTitleHeaderComponent.BackgroundStyle.WHITE)
         }
         3 -> {
            // Returns the painter's current request object without copying or changing it.
            result = (target as AsyncImagePainter).request
         }
         4 -> {
            result = ComponentStoryBinding.bind((target as StoryComponent).rootView)
         }
         5 -> {
            val options = BitmapFactory.Options()
            val decoder = target as BitmapFactoryDecoder
            val imageSource = decoder.source
            // The wrapper records read errors that BitmapFactory would otherwise swallow, so each
            // read below is followed by a check that rethrows the recorded exception.
            val exceptionCatchingSource = ExceptionCatchingSource(imageSource.source())
            val bufferedSource = exceptionCatchingSource.buffer()

            // First pass only reads the image bounds.
            options.inJustDecodeBounds = true
            // Peeking lets the bounds pass read the header without consuming the buffer, so the
            // full decode below starts again from the first byte.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            exceptionCatchingSource.exception?.let { throw it }
            options.inJustDecodeBounds = false

            // EXIF is read from the same buffered source, using the MIME type the bounds pass
            // found and the decoder's orientation policy.
            val exifData = ExifUtils.getExifData(options.outMimeType, bufferedSource, decoder.exifOrientationPolicy)
            exceptionCatchingSource.exception?.let { throw it }

            options.inMutable = false
            val sdkInt = Build.VERSION.SDK_INT
            val decoderOptions = decoder.options
            if (sdkInt >= Build.VERSION_CODES.O && decoderOptions.colorSpace != null) {
               options.inPreferredColorSpace = decoderOptions.colorSpace
            }

            options.inPremultiplied = decoderOptions.premultipliedAlpha
            var config = decoderOptions.config
            // The EXIF flip or rotation is undone later by reverseTransformations on the decoded
            // bitmap, so a software config is requested in that case instead of a hardware one.
            if (exifData.isFlipped || exifData.isRotated) {
               config = config.toSoftware()
            }

            // JPEG carries no alpha channel, so dropping ARGB_8888 to RGB_565 halves the bytes per
            // pixel without losing transparency; other formats keep the requested config.
            if (decoderOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888
               && options.outMimeType == "image/jpeg"
            ) {
               config = Bitmap.Config.RGB_565
            }

            // On API 26 and up, outConfig comes from the bounds pass; a half-float source keeps
            // RGBA_F16 to preserve its range unless a hardware bitmap was requested.
            options.inPreferredConfig = if (sdkInt >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16
               && config != Bitmap.Config.HARDWARE
            ) Bitmap.Config.RGBA_F16 else config

            val metadata = imageSource.metadata
            // A resource decoded at original size is scaled the way the resource system scales it,
            // from the resource's density to the screen's, without subsampling.
            if (metadata is ResourceMetadata && decoderOptions.size.isOriginal) {
               options.inSampleSize = 1
               options.inScaled = true
               options.inDensity = metadata.density
               options.inTargetDensity = decoderOptions.context.resources.displayMetrics.densityDpi
            } else if (options.outWidth > 0 && options.outHeight > 0) {
               // For a 90 or 270 degree rotation the width and height swap, so a stored 4000x3000
               // image is treated as 3000 wide by 4000 high before it is compared with the target
               // size.
               val srcWidth = if (exifData.isSwapped) options.outHeight else options.outWidth
               val srcHeight = if (exifData.isSwapped) options.outWidth else options.outHeight

               val size = decoderOptions.size
               val dstWidth = if (size.isOriginal) srcWidth else size.width.toPx(decoderOptions.scale)
               val dstHeight = if (size.isOriginal) srcHeight else size.height.toPx(decoderOptions.scale)

               // inSampleSize is the coarse integer subsampling; sizeMultiplier then gives the
               // exact remaining scale for the subsampled size.
               options.inSampleSize = DecodeUtils.calculateInSampleSize(
                  srcWidth, srcHeight, dstWidth, dstHeight, decoderOptions.scale
               )
               val sampleSize = options.inSampleSize.toDouble()
               var sizeMultiplier = DecodeUtils.computeSizeMultiplier(
                  srcWidth / sampleSize,
                  srcHeight / sampleSize,
                  dstWidth.toDouble(),
                  dstHeight.toDouble(),
                  decoderOptions.scale
               )
               // With inexact sizes allowed, the image is only ever shrunk here, never enlarged
               // past its subsampled size.
               if (decoderOptions.allowInexactSize) {
                  sizeMultiplier = sizeMultiplier.coerceAtMost(1.0)
               }

               val isExactSize = sizeMultiplier == 1.0
               options.inScaled = !isExactSize
               if (!isExactSize) {
                  // Scale through the density fields, keeping both values in int range.
                  if (sizeMultiplier > 1.0) {
                     // BitmapFactory scales by inTargetDensity divided by inDensity; for a
                     // multiplier of 2.0, inDensity becomes 1073741824 against 2147483647, a ratio
                     // of about 2, and pinning one side at Int.MAX_VALUE keeps the other in int
                     // range.
                     options.inDensity = (Int.MAX_VALUE / sizeMultiplier).roundToInt()
                     options.inTargetDensity = Int.MAX_VALUE
                  } else {
                     options.inDensity = Int.MAX_VALUE
                     // For a multiplier of 0.5, inTargetDensity becomes 1073741824 against an
                     // inDensity of 2147483647, so the output is about half size.
                     options.inTargetDensity = (Int.MAX_VALUE * sizeMultiplier).roundToInt()
                  }
               }
            } else {
               // When the bounds pass gave no usable size, the image is decoded as it is, with no
               // subsampling and no scaling.
               options.inSampleSize = 1
               options.inScaled = false
            }

            // use closes the buffered source, and the wrapped source with it, once the full decode
            // returns, whether it succeeds or throws.
            val bitmap: Bitmap? = bufferedSource.use {
               BitmapFactory.decodeStream(it.inputStream(), null, options)
            }
            exceptionCatchingSource.exception?.let { throw it }

            if (bitmap == null) {
               throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // Setting the bitmap density to the screen density keeps the drawable at the pixel
            // size just computed, so it is not rescaled when drawn.
            bitmap.density = decoderOptions.context.resources.displayMetrics.densityDpi
            // The second argument marks the result as sampled when it was subsampled or
            // density-scaled; an exact-size decode reports false.
            result = DecodeResult(
               BitmapDrawable(decoderOptions.context.resources, ExifUtils.reverseTransformations(bitmap, exifData)),
               options.inSampleSize > 1 || options.inScaled
            )
         }
         6 -> {
            val decoder = target as GifDecoder
            // When the minimum frame delay is enforced, the GIF bytes are read through
            // FrameDelayRewritingSource, which rewrites the frame delays before Movie parses them.
            val source = if (decoder.enforceMinimumFrameDelay) {
               FrameDelayRewritingSource(decoder.source.source()).buffer()
            } else {
               decoder.source.source()
            }

            val movie: Movie? = source.use { Movie.decodeStream(it.inputStream()) }
            // Movie can return null or an empty movie for bad data; both cases are turned into the
            // same exception.
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
               throw IllegalStateException("Failed to decode GIF.")
            }

            val decoderOptions = decoder.options
            // An opaque GIF may use RGB_565 when allowed; a hardware config is replaced by
            // ARGB_8888, because a Canvas cannot draw frames into a hardware bitmap.
            val config: Bitmap.Config = if (movie.isOpaque && decoderOptions.allowRgb565) {
               Bitmap.Config.RGB_565
            } else if (decoderOptions.config.isHardware) {
               Bitmap.Config.ARGB_8888
            } else {
               decoderOptions.config
            }

            val drawable = MovieDrawable(movie, config, decoderOptions.scale)
            // With no repeat count set, -1 is passed, which is MovieDrawable's repeat-forever
            // value.
            drawable.setRepeatCount(decoderOptions.parameters.repeatCount() ?: -1)

            val onStart = decoderOptions.parameters.animationStartCallback()
            val onEnd = decoderOptions.parameters.animationEndCallback()
            // A callback is registered only when at least one of the two animation callbacks was
            // supplied.
            if (onStart != null || onEnd != null) {
               drawable.registerAnimationCallback(animatable2CompatCallbackOf(onStart, onEnd))
            }

            drawable.setAnimatedTransformation(decoderOptions.parameters.animatedTransformation())
            // A GIF decoded through Movie is never reported as sampled.
            result = DecodeResult(drawable, false)
         }
         7 -> {
            // Returns the same File instance that was passed in.
            result = target as File
         }
         8 -> {
            result = ComponentMembershipStatusStepBinding.bind((target as ExternalMembershipStatusStepComponent).rootView)
         }
         9 -> {
            val toastData = target as JSToastData
            // Shows the toast on every call, using the message and style type carried by the data.
            ToastUtil.showStyle(toastData.message, toastData.type)
            result = Unit
         }
         10 -> {
            // Only three onboarding strategies map to a screen event; any other strategy is logged
            // and gives null, so callers must accept a null result.
            val event: ViewScreenEvent? = when ((target as ExternalScreeningQuestionsFragmentModel).strategyType) {
               ExternalOnboardingStrategy.PAID_QUESTIONS_AND_APPROVAL -> ViewScreenEvent.PAID_SCREENING_QUESTIONS_WITH_APPROVAL
               ExternalOnboardingStrategy.PRIVATE_QUESTIONS_AND_APPROVAL -> ViewScreenEvent.PRIVATE_SCREENING_QUESTIONS
               ExternalOnboardingStrategy.QUESTIONS_GATE -> ViewScreenEvent.PAID_SCREENING_QUESTIONS
               else -> null
            }
            if (event != null) {
               result = ViewScreenAnalyticsEventModel(event, ObjectType.MEMBER_FUNNEL)
            } else {
               Timber.e("Unexpected strategy when determining ViewScreenEvent for analytics.")
               result = null
            }
         }
         11 -> {
            result = FeedCardFaceExploreLayoutBinding.bind((target as FaceExplorerComponent).rootView)
         }
         12 -> {
            result = ComponentWelcomeDetailBinding.bind((target as WelcomeDetailComponent).rootView)
         }
         13 -> {
            result = ComponentWelcomeProgressBinding.bind((target as WelcomeProgressComponent).rootView)
         }
         14 -> {
            // Reads the argument stored under "live_broadcast", passing LiveBroadcast.empty() as
            // the fallback value.
            result = (target as LiveBroadcastSettingsFragment)
               .getArgumentSafe("live_broadcast", LiveBroadcast.empty())
         }
         15 -> {
            // Uses the same key and fallback as case 14, but reads them from the participants
            // fragment.
            result = (target as LiveSpaceParticipantsFragment)
               .getArgumentSafe("live_broadcast", LiveBroadcast.empty())
         }
         16 -> {
            result = ComponentPostChecklistBinding.bind((target as PostChecklistComponent).rootView)
         }
         17 -> {
            result = ComponentSuggestionChecklistBinding.bind((target as SuggestionChecklistComponent).rootView)
         }
         18 -> {
            result = ComponentCancelProgressBinding.bind((target as CancelProgressComponent).rootView)
         }
         19 -> {
            result = ComponentInternalOnboardingFooterBinding.bind((target as InternalOnboardingFooterComponent).rootView)
         }
         20 -> {
            result = ComponentInternalOnboardingHeaderBinding.bind((target as InternalOnboardingHeaderComponent).rootView)
         }
         21 -> {
            result = ComponentMembershipStatusAtAGlanceBinding.bind((target as MembershipStatusAtAGlanceComponent).rootView)
         }
         22 -> {
            // Returns only the text of the field's current input value, not its selection or other
            // state.
            result = (target as TextFieldModel).inputText.value.text
         }
         23 -> {
            result = ComposerComponentBinding.bind((target as ComposerComponent).rootView)
         }
         24 -> {
            // Reads the "dismiss" argument with an empty Rx action as the fallback; case 25 does
            // the same for the fragment form.
            result = (target as WelcomeChecklistCompleteDialog).getArgumentSafe("dismiss", RxUtil.getEmptyAction())
         }
         25 -> {
            result = (target as WelcomeChecklistCompleteFragment).getArgumentSafe("dismiss", RxUtil.getEmptyAction())
         }
         26 -> {
            val dialog = target as BaseSmallDialog
            // The onDismiss callback runs before the dialog itself is dismissed, so it sees the
            // dialog still showing.
            dialog.onDismiss.invoke()
            dialog.dismiss()
            result = Unit
         }
         27 -> {
            (target as SmallDialogScopeImpl).dialog.dismiss()
            result = Unit
         }
         28 -> {
            // The populator wraps the root view of the complete-image binding held by the prompt
            // view, and a new populator is built on every call.
            result = ProgressButtonViewPopulator((target as LargeCompletePromptView).binding.builderCompleteImageView.root)
         }
         else -> {
            // The fallback branch binds the file-attachment layout, so a component of any other
            // type fails here with a ClassCastException.
            result = ComponentFileAttachmentBinding.bind((target as FileAttachmentComponent).rootView)
         }
      }

      return result
   }
}
