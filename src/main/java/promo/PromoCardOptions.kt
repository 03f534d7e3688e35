package promo

/** How a space's promo card opens the space. */
class PromoCardOptions
