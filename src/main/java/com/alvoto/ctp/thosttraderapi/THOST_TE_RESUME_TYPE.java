package com.alvoto.ctp.thosttraderapi;

public enum THOST_TE_RESUME_TYPE {
  THOST_TERT_RESTART,
  THOST_TERT_RESUME,
  THOST_TERT_QUICK,
  THOST_TERT_NONE;

  public final int swigValue() {
    return ordinal();
  }
}
