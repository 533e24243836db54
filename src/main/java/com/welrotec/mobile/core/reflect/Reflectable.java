package com.welrotec.mobile.core.reflect;

//==================================================================================================
// Marker interface which indicates that the class could be reflected via instance of the
// Reflector interface.
//==================================================================================================

public interface Reflectable extends ReflectMe {
}
