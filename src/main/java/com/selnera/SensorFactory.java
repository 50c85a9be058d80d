/*
 * Picks and caches advertising-ID providers in two static fields. getProvider runs the RomChecker
 * tests in a fixed order and builds the provider for the first match. It keeps that provider only
 * if isSupported returns true; otherwise, or on any exception, it uses an EmptyOaidProvider.
 * getFallbackProvider does the same with GoogleOaidProvider, regardless of ROM. After the first
 * call each method returns its cached value, including an EmptyOaidProvider.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.LogUtil;

/**
 * Holds only static members and is not instantiated here.
 */
public abstract class SensorFactory {

    /**
     * 按 ROM 选出的广告 ID 提供者缓存
     */
    public static OaidProvider SensorFactory;

    /**
     * 通用广告 ID 提供者缓存
     */
    public static OaidProvider getSensorManager;

    /**
     * 按 ROM 获取 OaidProvider
     *
     * @return 可用的 OaidProvider；都不支持时为 EmptyOaidProvider
     */
    public static OaidProvider getProvider(Context context) {
        // Once cached, even an EmptyOaidProvider is returned, so ROM detection and the support
        // check run once per process.
        if (SensorFactory != null) {
            return SensorFactory;
        }
        OaidProvider oaidProvider = null;

        try {
            // Order matters: a device that passes several checks gets the provider of the earliest
            // branch.
            if (RomChecker.isRomE() || RomChecker.isRomEVariant()) {
                oaidProvider = new RomProviderE(context);

            } else if (RomChecker.isHuawei() || RomChecker.isHuaweiVariant()) {
                oaidProvider = new HuaweiOaidProvider(context);

            } else if (RomChecker.isSamsung()) {
                oaidProvider = new SamsungIdProvider(context);

            } else if (RomChecker.isVivo()) {
                oaidProvider = new VivoIdProvider(context);

            } else if (RomChecker.isReflectiveRom() || RomChecker.isReflectiveRomVariant() || RomChecker.isReflectiveRomOther()) {
                oaidProvider = new ReflectiveOaidProvider(context);

            } else if (RomChecker.isFlyme()) {
                oaidProvider = new FlymeOaidProvider(context);
            } else if (RomChecker.isOaidFetcherRom()) {
                oaidProvider = new OaidFetcher(context);
            } else if (RomChecker.isZui() || RomChecker.isZuiVariant()) {
                oaidProvider = new ZuiOaidProvider(context);
            } else if (RomChecker.isAsus()) {
                oaidProvider = new AsusOaidProvider(context);
            }

            // An unsupported match is replaced by EmptyOaidProvider rather than falling through to
            // later branches; no match also ends here.
            boolean supported = oaidProvider != null && oaidProvider.isSupported();
            if (!supported) {
                oaidProvider = new EmptyOaidProvider();
            }
        } catch (Throwable e) {
            LogUtil.log(e);
            // A throwing check or constructor also caches EmptyOaidProvider, so it is not retried.
            oaidProvider = new EmptyOaidProvider();
        }

        SensorFactory = oaidProvider;

        return SensorFactory;
    }

    /**
     * 获取通用 OaidProvider
     */
    public static OaidProvider getFallbackProvider(Context context) {
        // Cached separately from the ROM-specific provider, so the two lookups do not affect each
        // other.
        if (getSensorManager != null) {
            return getSensorManager;
        }
        OaidProvider googleOaidProvider = null;
        try {
            googleOaidProvider = new GoogleOaidProvider(context);
            boolean supported = googleOaidProvider.isSupported();

            // An unsupported result is kept as EmptyOaidProvider and returned on every later call.
            if (!supported) {
                googleOaidProvider = new EmptyOaidProvider();
            }
        } catch (Throwable e) {
            LogUtil.log(e);
            googleOaidProvider = new EmptyOaidProvider();
        }
        getSensorManager = googleOaidProvider;

        return getSensorManager;
    }
}
