package expo.modules.appicon;

public final class R {
  private R() {}
}
