/*
 * Picks one of 30 composable calls by a stored id and runs it again with two stored values and a
 * stored flags word. A constructor fills the four final fields, so one instance always repeats the
 * same call. Compose then calls invoke with a Composer. invoke switches on id, casts the two
 * stored values to the parameter types that branch expects, and passes them on with the composer
 * and adjusted flags. What first and second hold depends on the branch: in Screen and Decoration
 * branches, first is the content lambda and second the receiver, while in Body, BoxContent and
 * Content branches, first is the receiver.
 */
package app.screens;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syrino.android.app.scope.MNUserScope;
import com.syrino.android.data.models.Person;
import com.syrino.android.data.models.User;
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog;
import com.syrino.android.features.badges.screens.BadgeListFragment;
import com.syrino.android.features.chat.compose.ChatMessageComponentKt;
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel;
import com.syrino.android.features.customfields.models.CustomField;
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment;
import com.syrino.android.features.gamification.models.SendGiftModel;
import com.syrino.android.features.gamification.screens.GameCenterScreenKt;
import com.syrino.android.features.gamification.screens.ReceivedGiftDialog;
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment;
import com.syrino.android.features.gamification.screens.SendGiftScreenKt;
import com.syrino.android.features.migration.screens.SentVerifyEmailPopup;
import com.syrino.android.features.notifications.screens.NotificationFragment;
import com.syrino.android.features.onboarding.external.screens.ExternalChooserComposeFragment;
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment;
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment;
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.ExternalNetworkSearchFragment;
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.NetworkSearchScreenKt;
import com.syrino.android.features.profile.models.CustomFieldsPageableModel;
import com.syrino.android.features.profile.models.UserState;
import com.syrino.android.features.profile.screens.LongTextCustomFieldFragment;
import com.syrino.android.features.profile.screens.ProfileEditFragment;
import com.syrino.android.features.profile.screens.ProfileEditScreenKt;
import com.syrino.android.features.profile.screens.ProfileFragment;
import com.syrino.android.features.profile.screens.ProfileScreenKt;
import com.syrino.android.features.profile.screens.ProfileDecorationHost;
import com.syrino.android.features.settings.fragments.SettingsPrivateResponsesFragment;
import com.syrino.android.features.settings.screens.PrivateResponsesScreenKt;
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData;
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel;
import com.syrino.android.ui.compose.PreviewableKt;
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarSize;
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarState;
import com.syrino.android.ui.dialogs.compose.SmallDialogScope;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Recomposition callback that re-invokes one of several composables, chosen by {@code id},
 * with the two stored arguments and the stored change flags.
 */
public final class ScreenDispatcher implements Function2 {
  /**
   * Selects the branch in invoke: 0 through 28 each have their own case, and every other value
   * reaches the default case.
   */
  public final int id;
  /**
   * Holds the content lambda, the receiver object or the first plain parameter, depending on id;
   * its runtime type must match the cast in that id's branch.
   */
  public final Object first;
  /**
   * Holds the receiver for Screen and Decoration branches, otherwise the second parameter of the
   * composable.
   */
  public final Object second;
  /**
   * Flags word passed to invoke's branches; each branch sets its lowest bit before use.
   */
  public final int changed;

  /**
   * Positional form: arguments are stored as given, so callers must put values in the slot the
   * chosen id's branch reads.
   */
  public ScreenDispatcher(Object first, Object second, int changed, int id) {
    this.id = id;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  /**
   * Every branch returns Unit.INSTANCE. A stored value whose type does not fit the chosen id fails
   * with ClassCastException at its cast, before the composable runs.
   */
  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Object secondValue = second;
    Object firstValue = first;
    // Each branch derives its flags from this stored field, not from the second invoke argument.
    int changedFlags = changed;
    int selector = id;
    Composer composer = (Composer) composerObject;
    ((Integer) changedObject).intValue();
    // Example: id 13 runs ReceivedGiftsFragment.Content, while id 29 or -1 both fall to default
    // and render CollapsingHeader.
    switch (selector) {
      case 0: {
        // OR-ing 1 sets the lowest flag bit, which Compose treats as a forced call, so the
        // composable runs its body instead of skipping. For example, stored flags 6 become 7
        // before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Both stored values are lambdas here, passed in field order: first, then second.
        PreviewableKt.Previewable((Function2) firstValue, (Function2) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Fragment Screen layout: second is the fragment and first is the content lambda handed to
      // Screen. Cases 2, 4, 6, 12, 16, 22, 24 and 28 use the same layout.
      case 1: {
        SentVerifyEmailPopup.Companion companion = SentVerifyEmailPopup.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((SentVerifyEmailPopup) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 2: {
        CustomFieldsDrilldownFragment.Companion companion = CustomFieldsDrilldownFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((CustomFieldsDrilldownFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Dialog Body layout: first is the dialog and second is the SmallDialogScope it draws in.
      // Case 11 does the same for ReceivedGiftDialog.
      case 3: {
        AutomationOnScreenDialog.Companion companion = AutomationOnScreenDialog.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((AutomationOnScreenDialog) firstValue).Body((SmallDialogScope) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 4: {
        NotificationFragment.Companion companion = NotificationFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((NotificationFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Uses the same fragment class as case 4 but reversed slots: the fragment sits in first and
      // a BoxScope in second, so ids 4 and 5 are not interchangeable.
      case 5: {
        NotificationFragment.Companion companion = NotificationFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((NotificationFragment) firstValue).BoxContent((BoxScope) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 6: {
        BadgeListFragment.Companion companion = BadgeListFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((BadgeListFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Cases 7, 8, 9 and 18 share this layout: first is the fragment receiver and second the
      // PaddingValues its Body takes.
      case 7: {
        int stable = ExternalChooserComposeFragment.$stable;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ExternalChooserComposeFragment) firstValue).Body((PaddingValues) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 8: {
        int stable = ExternalSplashComposeFragment.$stable;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ExternalSplashComposeFragment) firstValue).Body((PaddingValues) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 9: {
        int stable = SplashChooserTransitionFragment.$stable;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((SplashChooserTransitionFragment) firstValue).Body((PaddingValues) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Top-level function call with no receiver: a Person and a List are passed straight through.
      case 10: {
        Map map = GameCenterScreenKt.entryMap;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        GameCenterScreenKt.PersonItems((Person) firstValue, (List) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 11: {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ReceivedGiftDialog) firstValue).Body((SmallDialogScope) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Id 12 calls Screen with the fragment in second, while id 13 calls Content with the
      // fragment in first and PaddingValues in second.
      case 12: {
        ReceivedGiftsFragment.Companion companion = ReceivedGiftsFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ReceivedGiftsFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 13: {
        ReceivedGiftsFragment.Companion companion = ReceivedGiftsFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ReceivedGiftsFragment) firstValue).Content((PaddingValues) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // second must be a four-argument function, the only Function4 slot in this switch.
      case 14: {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SendGiftScreenKt.SendGiftScreen((SendGiftModel) firstValue, (Function4) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // second carries a MutableState that the Recipient composable receives alongside the Person.
      case 15: {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SendGiftScreenKt.Recipient((Person) firstValue, (MutableState) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 16: {
        SettingsPrivateResponsesFragment.Companion companion = SettingsPrivateResponsesFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((SettingsPrivateResponsesFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Passes a CustomField and a one-argument callback to CustomFieldItem.
      case 17: {
        CustomFieldsPageableModel model = PrivateResponsesScreenKt.pageableModel;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PrivateResponsesScreenKt.CustomFieldItem((CustomField) firstValue, (Function1) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 18: {
        int stable = ExternalNetworkSearchFragment.$stable;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ExternalNetworkSearchFragment) firstValue).Body((PaddingValues) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Cases 19 and 20 both target NetworkSearchScreenKt functions: the whole screen with its
      // selection model, or one RegularItem row, each with a one-argument callback in second.
      case 19: {
        float spacing = NetworkSearchScreenKt.spacing;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NetworkSearchScreenKt.NetworkSearchScreen((DrilldownSelectionModel) firstValue, (Function1) secondValue, composer,
            updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 20: {
        float spacing = NetworkSearchScreenKt.spacing;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NetworkSearchScreenKt.RegularItemRow((DrilldownRendererData.RegularItem) firstValue, (Function1) secondValue, composer,
            updateChangedFlags);
        return Unit.INSTANCE;
      }
      // second is a no-argument callback, passed with the emoji message model.
      case 21: {
        MutableInteractionSource interactionSource = ChatMessageComponentKt.interactionSource;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChatMessageComponentKt.EmojiMessageContent((ChatMessageTypeModel.EmojiMessage) firstValue, (Function0) secondValue, composer,
            updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 22: {
        LongTextCustomFieldFragment.Companion companion = LongTextCustomFieldFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((LongTextCustomFieldFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Same slot layout as the fragment Screen cases, but calls Decoration on a
      // ProfileDecorationHost held in second.
      case 23: {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ProfileDecorationHost) secondValue).Decoration((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 24: {
        ProfileEditFragment.Companion companion = ProfileEditFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ProfileEditFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Cases 25 to 27 call ProfileEditScreenKt functions with a User or success state in first
      // and, in second, a callback, MutableState or ScrollState respectively.
      case 25: {
        SingleAvatarSize avatarSize = ProfileEditScreenKt.avatarSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileEditScreenKt.UserHeader((User) firstValue, (Function0) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 26: {
        SingleAvatarSize avatarSize = ProfileEditScreenKt.avatarSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileEditScreenKt.UserFields((User) firstValue, (MutableState) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 27: {
        SingleAvatarSize avatarSize = ProfileEditScreenKt.avatarSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileEditScreenKt.SuccessContent((UserState.Success) firstValue, (ScrollState) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 28: {
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((ProfileFragment) secondValue).Screen((Function2) firstValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Catches every id outside 0 to 28. first must be an MNUserScope and second a
      // CollapsingToolbarState.
      default: {
        SingleAvatarSize avatarSize = ProfileScreenKt.headerAvatarSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileScreenKt.CollapsingHeader((MNUserScope) firstValue, (CollapsingToolbarState) secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }

  // Receiver-first form: the content function becomes the first argument.
  public ScreenDispatcher(Object second, Function2 first, int changed, int id) {
    // Java picks this overload whenever the second argument's static type is Function2, so such a
    // call stores its first argument in second and the function in first.
    this.id = id;
    this.second = second;
    this.first = first;
    this.changed = changed;
  }
}
