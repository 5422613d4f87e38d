package expo.modules.googleid;

public final class R {
  private R() {}
}
