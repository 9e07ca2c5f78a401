package com.velrodor.sdk.ctptrade;

/**
 * 证件类型类型
 */
public enum UPCTPTradeConstant$UPCTPIdCardType {
    /**
     * Declaration order fixes ordinal() values; reordering shifts every later card type.
     */
    EID,
    IDCard,
    OfficerIDCard,
    PoliceIDCard,
    SoldierIDCard,
    HouseholdRegister,
    Passport,
    TaiwanCompatriotIDCard,
    HomeComingCard,
    LicenseNo,
    TaxNo,
    HMMainlandTravelPermit,
    TwMainlandTravelPermit,
    DrivingLicense,
    SocialID,
    LocalID,
    BusinessRegistration,
    HKMCIDCard,
    AccountsPermits,
    FrgPrmtRdCard,
    CptMngPrdLetter,
    UniformSocialCreditCode,
    CorporationCertNo,
    OtherCard
}
