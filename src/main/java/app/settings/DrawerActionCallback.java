/*
 * Zero-argument callback whose integer type picks one of many small drawer-related actions. Most
 * types just return Unit; some log a tag through Timber, one handles back navigation, one opens
 * the drawer, and four return objects instead: a RecyclerModel, a
 * NavigationDrawerViewModel.Factory, the current User or the current Network. Type 26 builds the
 * factory from callbacks of types 27 and 28, which return the current user and network when
 * invoked.
 */
package app.settings;

import com.syrino.android.app.models.spaces.api.FlexSpace;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.models.User;
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel;
import com.syrino.android.features.indicators.api.IndicatorsRepository;
import com.syrino.android.ui.components.recycler.RecyclerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class DrawerActionCallback implements Function0 {

    public final int type;

    public DrawerActionCallback(int type) {

        this.type = type;
    }

    @Override
    public final Object invoke() {

        switch (this.type) {

            // Type 0 hands back handling to the navigator.
            case 0:
                FragmentNavigator.handleBackPressed();
                return Unit.INSTANCE;
            case 1:
                // Type 1 returns a model rather than Unit, so callers of this type must expect a
                // RecyclerModel with nested scrolling on and swipe-to-refresh off.
                RecyclerModel model = new RecyclerModel();
                model.setEnableNestedScrolling(true);
                model.setSwipeToRefreshEnabled(false);
                return model;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Types 4, 6 and 9 log SIGN_IN, types 5, 7 and 10 log SEARCH, and types 8 and 11
                // log CREATE, with no other effect.
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            case 5:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
            case 6:
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            case 7:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
            case 8:
                Timber.Forest.d("CREATE");
                return Unit.INSTANCE;
            case 9:
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            case 10:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
            case 11:
                Timber.Forest.d("CREATE");
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Type 15 opens the drawer on the main activity fetched from the application.
                MBApplication.Companion.getMainActivity().openDrawer(true);
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26: {
                // Each call builds a new factory with new callbacks; the flex space, indicators
                // repository and navigation bus are shared companion or singleton objects.
                return new NavigationDrawerViewModel.Factory(new DrawerActionCallback(27),

                        new DrawerActionCallback(28), FlexSpace.Companion,

                        IndicatorsRepository.INSTANCE, MBApplication.Companion.getNavigationBus());
            }
            case 27: {
                // Looked up on each call, so the factory gets the user current at that moment, not
                // at construction.
                return User.Companion.current();
            }
            case 28: {
                return Network.Companion.current();
            }
            // Types not listed return Unit, the same as the listed no-op types.
            default:
                return Unit.INSTANCE;
        }
    }
}
