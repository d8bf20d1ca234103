/*
 * Static tables of integer resource ids: each int array lists attribute ids in a fixed order, and
 * each index constant gives one attribute's position in its array. Class b holds plain id values
 * and class a_2 holds single attribute ids. Several a_2 values reappear inside the arrays of class
 * c, which ties the two tables together. An index constant is only correct while the array it
 * points into keeps its order, so an array and its index constants have to be changed together.
 */
package android.support.a;

public final class a {
    /**
     * Each array pairs with the constants named after it, which hold positions in that array and
     * not ids themselves.
     */
    public static final class c {
        /**
         * Position 2 holds 2130903079, the same value as a_2.alpha, which is why
         * ColorStateListItem_alpha is 2.
         */
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130903079};
        /**
         * Looking up position 2 in ColorStateListItem yields 2130903079, the alpha id from a_2.
         */
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        /**
         * The six entries run from 2130903160 to 2130903165 in the same order as the fontProvider
         * ids in a_2, so FontFamily_fontProviderAuthority is 0 and FontFamily_fontProviderQuery is
         * 5.
         */
        public static final int[] FontFamily = new int[]{2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165};
        /**
         * The first five entries are matched by the FontFamilyFont_android_ constants at positions
         * 0 to 4. The last five equal a_2.font, fontStyle, fontVariationSettings, fontWeight and
         * ttcIndex, in that order.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903158, 2130903166, 2130903167, 2130903168, 2130903305};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * For example, position 5 in FontFamilyFont holds 2130903158, which equals a_2.font.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * The twelve GradientColor_ constants below use each position from 0 to 11 exactly once.
         * Their order in this class is alphabetical, not by position.
         */
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first entry has the same value as the first entry of ColorStateListItem, and both
         * arrays put their android_color constant at position 0.
         */
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
    }

    /**
     * Plain id values in increasing order with no two alike, and no index constants point into
     * them.
     */
    public static final class b {
        public static final int action_container = 2131230736;
        public static final int action_divider = 2131230738;
        public static final int action_image = 2131230739;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int async = 2131230757;
        public static final int blocking = 2131230760;
        public static final int chronometer = 2131230768;
        public static final int forever = 2131230788;
        public static final int icon = 2131230793;
        public static final int icon_group = 2131230794;
        public static final int info = 2131230798;
        public static final int italic = 2131230799;
        public static final int line1 = 2131230802;
        public static final int line3 = 2131230803;
        public static final int normal = 2131230812;
        public static final int notification_background = 2131230813;
        public static final int notification_main_column = 2131230814;
        public static final int notification_main_column_container = 2131230815;
        public static final int right_icon = 2131230821;
        public static final int right_side = 2131230822;
        public static final int tag_transition_group = 2131230860;
        public static final int tag_unhandled_key_event_manager = 2131230861;
        public static final int tag_unhandled_key_listeners = 2131230862;
        public static final int text = 2131230863;
        public static final int text2 = 2131230864;
        public static final int time = 2131230867;
        public static final int title = 2131230868;
    }

    /**
     * Single attribute ids; the values also appear as entries of the arrays in class c.
     */
    public static final class a_2 {
        public static final int alpha = 2130903079;
        public static final int font = 2130903158;
        public static final int fontProviderAuthority = 2130903160;
        public static final int fontProviderCerts = 2130903161;
        public static final int fontProviderFetchStrategy = 2130903162;
        public static final int fontProviderFetchTimeout = 2130903163;
        public static final int fontProviderPackage = 2130903164;
        public static final int fontProviderQuery = 2130903165;
        public static final int fontStyle = 2130903166;
        public static final int fontVariationSettings = 2130903167;
        public static final int fontWeight = 2130903168;
        public static final int ttcIndex = 2130903305;
    }
}
