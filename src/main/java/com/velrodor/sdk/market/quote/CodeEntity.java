package com.velrodor.sdk.market.quote;

/** One row of the local code table: a stock, or one former name of it. */
public class CodeEntity {
    public int setCode;
    public String code;
    public String normalizedCode;
    public String name;
    public String normalizedName;
    public String pinyin;
    public int category;
    public int unit;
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
    public int securityType;
    public byte suffix;
    public int usedIndex;

    public CodeEntity copy() {
        CodeEntity copy = new CodeEntity();
        for (java.lang.reflect.Field field : CodeEntity.class.getFields()) {
            try {
                field.set(copy, field.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return copy;
    }
}
