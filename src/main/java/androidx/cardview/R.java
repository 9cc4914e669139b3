package androidx.cardview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int cardBackgroundColor = 2130969022;

    public static final int cardCornerRadius = 2130969023;

    public static final int cardElevation = 2130969024;

    public static final int cardMaxElevation = 2130969026;

    public static final int cardPreventCornerOverlap = 2130969027;

    public static final int cardUseCompatPadding = 2130969028;

    public static final int cardViewStyle = 2130969029;

    public static final int contentPadding = 2130969189;

    public static final int contentPaddingBottom = 2130969190;

    public static final int contentPaddingLeft = 2130969192;

    public static final int contentPaddingRight = 2130969193;

    public static final int contentPaddingTop = 2130969195;

    private attr() {
    }
  }

  public static final class color {
    public static final int cardview_dark_background = 2131099707;

    public static final int cardview_light_background = 2131099708;

    public static final int cardview_shadow_end_color = 2131099709;

    public static final int cardview_shadow_start_color = 2131099710;

    private color() {
    }
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165269;

    public static final int cardview_default_elevation = 2131165270;

    public static final int cardview_default_radius = 2131165271;

    private dimen() {
    }
  }

  public static final class style {
    public static final int Base_CardView = 2131951634;

    public static final int CardView = 2131951906;

    public static final int CardView_Dark = 2131951907;

    public static final int CardView_Light = 2131951908;

    private style() {
    }
  }

  public static final class styleable {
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

    public static final int[] CardView = {
      16843071, 16843072, 2130969022, 2130969023, 2130969024, 2130969026,
      2130969027, 2130969028, 2130969189, 2130969190, 2130969192, 2130969193,
      2130969195};

    private styleable() {
    }
  }
}
