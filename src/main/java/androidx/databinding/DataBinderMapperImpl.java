package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name (the data binding compiler generates it for an app): it merges
 * the module mappers, each of which brings in the mappers it depends on. A module named by its package is loaded by the
 * runtime when a lookup misses, once its mapper is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lannotix.pdf.DataBinderMapperImpl());
    addMapper("com.lannotix.mobile");
    addMapper("com.lannotix.aaradio");
    addMapper("com.lannotix.account");
    addMapper("com.lannotix.ads");
    addMapper("com.lannotix.bigrewards.zenlaLinHistory");
    addMapper("com.lannotix.chat");
    addMapper("com.lannotix.core");
    addMapper("com.lannotix.faces");
    addMapper("com.lannotix.featurediscovery");
    addMapper("com.lannotix.galmero");
    addMapper("com.lannotix.genericcountrylisting");
    addMapper("com.lannotix.gift");
    addMapper("com.lannotix.hms");
    addMapper("com.lannotix.homepage");
    addMapper("com.lannotix.inappfeedback");
    addMapper("com.lannotix.miniapps");
    addMapper("com.lannotix.phoenix");
    addMapper("com.lannotix.postbooking");
    addMapper("com.lannotix.rn");
    addMapper("com.lannotix.scanner");
    addMapper("com.lannotix.sendbird_call");
    addMapper("com.lannotix.settings");
    addMapper("com.lannotix.sso");
    addMapper("com.lannotix.teltezo");
    addMapper("com.lannotix.universalsearch");
    addMapper("com.lannotix.wallet");
  }
}
