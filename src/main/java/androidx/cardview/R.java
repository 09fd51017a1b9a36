package androidx.cardview;

public final class R {
   private R() {}

   public static final class attr {
      public static final int cardBackgroundColor = 2130772128;
      public static final int cardCornerRadius = 2130772129;
      public static final int cardElevation = 2130772130;
      public static final int cardMaxElevation = 2130772132;
      public static final int cardPreventCornerOverlap = 2130772133;
      public static final int cardUseCompatPadding = 2130772134;
      public static final int cardViewStyle = 2130772135;
      public static final int contentPadding = 2130772313;
      public static final int contentPaddingBottom = 2130772314;
      public static final int contentPaddingLeft = 2130772316;
      public static final int contentPaddingRight = 2130772317;
      public static final int contentPaddingTop = 2130772319;

      private attr() {}
   }

   public static final class color {
      public static final int cardview_dark_background = 2131099703;
      public static final int cardview_light_background = 2131099704;
      public static final int cardview_shadow_end_color = 2131099705;
      public static final int cardview_shadow_start_color = 2131099706;

      private color() {}
   }

   public static final class dimen {
      public static final int cardview_compat_inset_shadow = 2131165928;
      public static final int cardview_default_elevation = 2131165929;
      public static final int cardview_default_radius = 2131165930;

      private dimen() {}
   }

   public static final class style {
      public static final int Base_CardView = 2132148241;
      public static final int CardView = 2132148509;
      public static final int CardView_Dark = 2132148510;
      public static final int CardView_Light = 2132148511;

      private style() {}
   }

   public static final class styleable {
      public static final int[] CardView = new int[]{16843071, 16843072, 2130772128, 2130772129, 2130772130, 2130772132, 2130772133, 2130772134, 2130772313, 2130772314, 2130772316, 2130772317, 2130772319};
      public static final int CardView_android_minHeight = 1;
      public static final int CardView_android_minWidth = 0;
      public static final int CardView_cardBackgroundColor = 2;
      public static final int CardView_cardCornerRadius = 3;
      public static final int CardView_cardElevation = 4;
      public static final int CardView_cardMaxElevation = 5;
      public static final int CardView_cardPreventCornerOverlap = 6;
      public static final int CardView_cardUseCompatPadding = 7;
      public static final int CardView_contentPadding = 8;
      public static final int CardView_contentPaddingBottom = 9;
      public static final int CardView_contentPaddingLeft = 10;
      public static final int CardView_contentPaddingRight = 11;
      public static final int CardView_contentPaddingTop = 12;

      private styleable() {}
   }
}
