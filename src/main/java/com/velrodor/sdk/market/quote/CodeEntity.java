package com.velrodor.sdk.market.quote;

public class CodeEntity {

    public int setCode;

    public String code;

    public String normalizedCode;

    public String name;

    public double normalizedName;

    public String pinyin;

    public int category;

    public double unit;

    public int precise;

    public int status;

    public int usedNameId;

    public int origCategory;

    public String codeExt;

    public int market;

    public int statusCode;

    public int type;

    public double changeRate;

    public int precision;

    public String tag;

    public int securityType;

    public String suffix;

    public String codeEx;

    public int usedIndex;
}
