/*
 * Extends the Commons Lang multi-line recursive style so that each nested field value is rendered
 * by a new ReflectionToStringBuilder sharing this style instance. Recursion stops for values from
 * java.lang and java.math, for java.sql Date and Timestamp, and once the nesting counter reaches
 * maxDepth. The depth counter lives on the instance and is raised before and lowered after each
 * nested build, so the style carries state across the whole recursion.
 */
package com.sap.ppengine.core.util.impl;

import java.sql.Date;
import java.sql.Timestamp;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.builder.MultilineRecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Recursive {@link org.apache.commons.lang3.builder.ToStringStyle} for {@link ReflectionToStringBuilder}.
 */
public class RecursiveMultiLineToStringStyle extends MultilineRecursiveToStringStyle {
    private static final long serialVersionUID = -1042084873089724686L;

    /**
     * A maxDepth of -1 disables the depth limit.
     */
    protected static final int INFINITE_DEPTH = -1;

    protected final int maxDepth;
    private String[] excludedFieldNames;

    protected int depth;

    public RecursiveMultiLineToStringStyle() {
        this(INFINITE_DEPTH);
    }

    public RecursiveMultiLineToStringStyle(int maxDepth) {
        this.maxDepth = maxDepth;
        setUseShortClassName(true);
    }

    @Override
    public void appendDetail(StringBuffer buffer, String fieldName, Object
            value) {
        Class<? extends Object> clazz = value.getClass();
        
        
        if (isStopRecursion(value) || Date.class.equals(clazz) || Timestamp.class.equals(clazz)) {
            
            // Stopped values are handed to the parent as their toString() text so it does not
            // reflect into them again; primitive wrappers and classes that accept rejects are
            // passed unchanged.
            if (accept(clazz) && !ClassUtils.isPrimitiveWrapper(clazz)) {
                super.appendDetail(buffer, fieldName, value.toString());    //avoid more recursions...
            } else {
                super.appendDetail(buffer, fieldName, value);
            }
            
        } else {
            // The counter grows by one per nesting level and is restored afterwards, so sibling
            // fields are checked at the same depth.
            depth++;
            ReflectionToStringBuilder builder = new ReflectionToStringBuilder(
                    value, this);
            
            // The same names are excluded on every nested level, matched by field name in any
            // class.
            if (excludedFieldNames != null) {
                builder.setExcludeFieldNames(excludedFieldNames);
            }
            
            super.appendDetail(buffer, fieldName, builder.toString());
            
            depth--;
        } 
    }

    protected boolean isStopRecursion(Object value) {
        String className = value.getClass().getName();
        // With maxDepth 2, root fields are expanded at depth 0 and their fields at depth 1; at
        // depth 2 the test is true, so values there are printed via toString.
        return className.startsWith("java.lang.") || className.startsWith("java.math.") || (maxDepth != INFINITE_DEPTH && depth >= maxDepth);
    }

    public void setExcludedFieldNames(String... excludedFieldNames) {
        this.excludedFieldNames = excludedFieldNames;
    }
}
