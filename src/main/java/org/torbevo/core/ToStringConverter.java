/*
 * Raw Converter that keeps null as null and otherwise calls toString.
 */
package org.torbevo.core;

final class ToStringConverter implements CoreUtils.Converter {

    @Override
    public String convert(Object item) {
        if (item == null) {
            return null;
        }
        return item.toString();
    }

}
