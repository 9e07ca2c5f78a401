/*
 * Defines three int constants, 0, 1 and 2, and holds no instance state.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

public final class FORMULA_RESET_CALC_TYPE
  implements Serializable
{
  public static final int _FORMULA_RESET_CALC = 0;

  public static final int _FORMULA_RESET_CALC_QX = 1;

  public static final int _FORMULA_RESET_NONE = 2;
}
