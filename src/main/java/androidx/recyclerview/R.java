package androidx.recyclerview;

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

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static final int[] a = {
      16842948, 16842987, 16842993, 2130968935, 2130968936, 2130968937,
      2130968938, 2130968939, 2130969068, 2130969298, 2130969353, 2130969359
    };

    private styleable() {}
  }
}
