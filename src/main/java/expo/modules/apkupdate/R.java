package expo.modules.apkupdate;

public final class R {
  private R() {}
}
