/*
 * Tests whether a code is any run of letters followed by LX and one digit 0 to 3, with nothing
 * after: "abLX2" matches, "abLX12" does not.
 */
package com.velrodor.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContractCodeMatcher {

    public static boolean isLxContractCode(String contractCode) {
        Pattern pattern = Pattern.compile("^([a-zA-Z]*)LX[0-3]") ;
        Matcher matcher = pattern.matcher(contractCode) ;
        return matcher.matches();
    }

    public static boolean matches(String contractCode) {
        return contractCode != null && isLxContractCode(contractCode);
    }
}
