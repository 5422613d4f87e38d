package expo.modules.liquidglass;

public final class R {
  private R() {}
}
