package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static final int[] a = {
      16843071, 16843072, 2130968703, 2130968704, 2130968705, 2130968707, 2130968708,
      2130968709, 2130968811, 2130968812, 2130968814, 2130968815, 2130968817
    };

    private styleable() {}
  }
}
