package belsarex;

import java.util.Vector;

/**
* This class is used for any multiple value return method
* or outbound parameters.
*/
public class NameValuePairs extends Vector {
public static final int NAME = 0;
public static final int VALUE = 1;

/**
* Add a name/value pair at a given index.
*/
public void add(int nIndex, String szName, Object objValue) {
Pair newpair = new Pair(szName, objValue);
add(nIndex, newpair);
}

/**
* Add a name/value pair at end of list.
*/
public void add(String szName, Object objValue) {
Pair newpair = new Pair(szName, objValue);
add(newpair);
}

/**
* Set the name element at a given index, adding a pair if none is there.
*/
public void setName(int nIndex, String szName) {
Pair nvpair = nIndex < size() ? (Pair)get(nIndex) : null;
if (nvpair != null)
nvpair.setName(szName);
else
add(nIndex, szName, null);
}

/**
* Get name element at given index.
*/
public String getName(int nProperty) {
Pair nvpair = (Pair)get(nProperty);
return nvpair.getName();
}

/**
* Add or set the value element at a given index.
*/
public void setValue(int nIndex, Object objValue) {
Pair nvpair = nIndex < size() ? (Pair)get(nIndex) : null;
if (nvpair != null)
nvpair.setValue(objValue);
else
add(nIndex, null, objValue);
}

/**
* Get the value at a given index.
*/
public Object getValue(int nProperty) {
Pair nvpair = (Pair)get(nProperty);
return nvpair.getValue();
}

/**
* This private class provides the name/value pair capability.
*/
private class Pair {
private String mszName = null;
private Object mobjValue = null;

Pair(String szName, Object objValue) {
mszName = szName;
mobjValue = objValue;
}

public String getName() {
return mszName;
}

public Object getValue() {
return mobjValue;
}

public void setName(String szName) {
mszName = szName;
}

public void setValue(Object objValue) {
mobjValue = objValue;
}
}
}
