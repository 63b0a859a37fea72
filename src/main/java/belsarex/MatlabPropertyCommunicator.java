/*
 * Reads and writes JavaBean properties of arbitrary objects by reflection, and keeps a registry of
 * inspected objects whose position serves as a handle. A property is addressed by its index in the
 * descriptor array from Introspector, and getWhichProperty, readValue and writeValue each fetch
 * that array again, relying on the same order for a class. Constructing an instance registers the
 * custom property editors, so the static getPropertyComponent finds them only after one instance
 * exists; getMatlabPropComm lazily creates a shared instance. Introspection and invocation
 * failures are swallowed and surface as null or NOMATCHFOUND.
 */
package belsarex;

import com.mathworks.hg.types.HGColor;

import java.awt.Font;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class MatlabPropertyCommunicator {
	/**Use only one instance of the MatlabPropertyCommunicator object*/
	private Vector mvecInspect=new Vector();
	/**
	 * Negative, so it can never equal a real index, which is always zero or more.
	 */
	public static final int NOMATCHFOUND=-0xF000;
	
	public MatlabPropertyCommunicator() {
	registerEditors();
	}
	
	public static MatlabPropertyCommunicator mpc;
	
	public static MatlabPropertyCommunicator getMatlabPropComm() {
	if (mpc ==null)
		mpc=new MatlabPropertyCommunicator();
	return mpc;
	}
	
	/**
	 * Returns the existing index when an equal object is registered, otherwise appends and returns
	 * the new last index; with [a, b] stored, adding c returns 2 and adding a again returns 0. A
	 * null object returns NOMATCHFOUND.
	 */
	public int addInspectObject(Object objInspect) {
		int nObject= NOMATCHFOUND;
		
		nObject = getWhichObject(objInspect);
		if (nObject == NOMATCHFOUND && objInspect != null) {
			new PropertyChangeSupport(objInspect);
			nObject = mvecInspect.size();
			mvecInspect.add(objInspect);
		}
	return nObject;
	}
	
	/**
	 * Emptied slots are never reused, because additions always append; an index outside the vector
	 * makes Vector.set throw.
	 */
	public void removeInspectObject(int nObject) {
	// The slot is emptied, not removed, so the handles of later objects stay valid.
	mvecInspect.set(nObject, null);
	}
	
	public Object getInspectObject(int nObject) {
		Object objReturn=null;
		
		// An index at or past the size, or an emptied slot, gives null.
		if (mvecInspect != null && mvecInspect.size() > 0 && nObject <  mvecInspect.size())
			objReturn=mvecInspect.get(nObject); 
		return objReturn;
	}
	
	
	public int getWhichObject(Object objInspect) {
		int nObject=NOMATCHFOUND;
		// The null test in the loop condition makes a null argument return NOMATCHFOUND without
		// scanning; matching uses equals, and the first match wins.
		for (int i=0 ; i<mvecInspect.size() && objInspect != null; i++) {
			if (objInspect.equals(mvecInspect.elementAt(i))) {
				nObject=i;
			break;
			}
		}
		return nObject;
	}
	
	public int getWhichProperty(Object objInspect, String szPropName) {
		PropertyDescriptor [] objProperties= getInspectObjectDescriptors(objInspect);
		int nProperty=NOMATCHFOUND;
		// The returned position is the index that readValue and getInspectObjectPairs use for the
		// same property.
		for (int i=0;i<objProperties.length ;i++ ) {
			if ((objProperties[i].getName()).equals(szPropName) ) {
				nProperty=i;
				break;
			}
		}
	return nProperty;
	}
	
	/**
	 * Gives null for a null object or a failed introspection; otherwise the array also holds
	 * inherited properties, such as the class property that every object exposes through getClass.
	 */
	public PropertyDescriptor [] getInspectObjectDescriptors(Object objInspect) {
		BeanInfo jbiInspect=null;
		PropertyDescriptor [] aPropertyDescs=null;
		try {
			if (objInspect != null)
				jbiInspect=Introspector.getBeanInfo(objInspect.getClass());
		}
		catch (java.beans.IntrospectionException e) {
		}
		if (jbiInspect !=null)
			aPropertyDescs=jbiInspect.getPropertyDescriptors();
		return aPropertyDescs;
	}

	/**
	 * Matches on the method name alone, so among overloads the first descriptor listed is
	 * returned; null when none matches or introspection fails.
	 */
	static public Method getMethod(Object objInspect, String szFunction)  {
		BeanInfo jbiInspect=null;
		MethodDescriptor [] aMethodDesc=null;
		Method retMethod=null;
		int nMethods=0;
		
		try {
		  if(objInspect != null)
			jbiInspect=Introspector.getBeanInfo(objInspect.getClass());
		}
		catch (IntrospectionException e) {
		}
	
		if (jbiInspect != null) {
			aMethodDesc= jbiInspect.getMethodDescriptors();
			nMethods = aMethodDesc.length;
		}
			
	
		for (int i=0;i<nMethods ;i++ ) {
			if ((aMethodDesc[i].getMethod().getName()).equals(szFunction)) {
				
				retMethod = aMethodDesc[i].getMethod();
				break;
			}
		}
		return retMethod;
	}
	
	/**
	 * Pair i corresponds to descriptor index i; the result is null when there are no descriptors,
	 * for example for a null object.
	 */
	public NameValuePairs getInspectObjectPairs(Object objInspect) {
	PropertyDescriptor [] objProps= getInspectObjectDescriptors(objInspect);
	int nProperties = 0, nProperty;
	NameValuePairs nvpResult =null;

	if (objProps != null)
   		nProperties= objProps.length;
	
	if (nProperties > 0) {
		nvpResult = new NameValuePairs();
    	for (nProperty = 0; nProperty < nProperties;nProperty++) {
        	// Each readValue call introspects the class again to find the getter at this index.
        	nvpResult.add(objProps[nProperty].getName(),readValue(objInspect,nProperty));
    	}
    }

    return nvpResult;
}

//Editor stuff for property components
private static void registerEditors() {
    // Maps value types to editor classes; Long shares IntegerComponent and Float shares
    // DoubleComponent.
    PropertyEditorManager.registerEditor(HGColor.class, ColorComponent.class);
    PropertyEditorManager.registerEditor(Integer.class, IntegerComponent.class);
    PropertyEditorManager.registerEditor(Long.class, IntegerComponent.class);
    PropertyEditorManager.registerEditor(Double.class, DoubleComponent.class);
    PropertyEditorManager.registerEditor(Float.class, DoubleComponent.class);
    PropertyEditorManager.registerEditor(Font.class, FontComponent.class);
    PropertyEditorManager.registerEditor(Boolean.class, BooleanComponent.class);
    PropertyEditorManager.registerEditor(String.class, TextComponent.class);

}



// Returns the registered PropertyComponent editor for the value's type, or null
public static PropertyComponent getPropertyComponent(Object objValue) {
	// Needs a non-null value; a type with no editor registered here may get a standard editor that
	// is not a PropertyComponent, which yields null.
	PropertyEditor editor = PropertyEditorManager.findEditor(objValue.getClass());
    PropertyComponent component = null;
    
    if (editor instanceof PropertyComponent) {
        component = (PropertyComponent)editor;
    }
    return component;
}

public Object[] createInvokeArgs(Object objValue) {
    Object[] objArgs = new Object[1];
    objArgs[0] = objValue;
    return objArgs;
}

/**
 * Returns what the setter returns, which is null for a void setter; a null argument, an unknown
 * name or a read-only property leaves the object unchanged.
 */
public Object writeValue(Object objInspect, String szProperty, Object objValue) {
    Object objResult = null;

	if (objInspect != null && szProperty != null && objValue != null) {
    	Object [] objArgs = createInvokeArgs(objValue);

    	PropertyDescriptor [] objProps=getInspectObjectDescriptors(objInspect);
    	int nProperty=getWhichProperty(objInspect, szProperty);

    	Method mdWrite=null;
    
		if (nProperty != NOMATCHFOUND)
       		mdWrite= objProps[nProperty].getWriteMethod();

    	if (objArgs !=null && mdWrite !=null) {
        	try {
        		objResult = mdWrite.invoke(objInspect, objArgs);
        	}
        	catch(InvocationTargetException ex) {
        	}
        	catch(IllegalAccessException ex) {
        	}
    	}
	}
    return objResult;
}

/**
 * nProperty must be a valid descriptor index for the object's class; a property without a getter,
 * or a getter that throws, gives null.
 */
public Object readValue(Object objInspect, int nProperty) {
    Object [] objArgs = new Object[0];
    Object objResult = null;
	PropertyDescriptor [] objProps=getInspectObjectDescriptors(objInspect);
	Method mdRead= objProps[nProperty].getReadMethod();

    try {
		if(mdRead != null)
        	objResult = mdRead.invoke(objInspect, objArgs);
    }
    catch(InvocationTargetException ex) {
    }
    catch(IllegalAccessException ex) {
    }
    return objResult;
}

}
