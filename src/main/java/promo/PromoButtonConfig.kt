package promo

import com.syrino.android.app.callbacks.MNAction

/** How a promo button looks and what it runs once its space is joined; flags are unused style bits. */
class PromoButtonConfig(val title: String?, val iconRes: Int?, val onJoined: MNAction?, val flags: Int)
