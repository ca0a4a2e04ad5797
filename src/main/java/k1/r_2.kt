package k1

/**
 * Compose's popup and dialog windows (PopupLayout, DialogLayout, internal to compose-ui) under the
 * name R8 gave them: the views whose back dispatcher K1.b_2 registers on.
 */
typealias r_2 = android.view.View
