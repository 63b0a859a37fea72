/*
 * Describes BlueGecko's properties to the JavaBeans introspector. getPropertyDescriptors binds
 * each property name to an explicitly named getter and setter, and getIcon maps the four standard
 * icon kinds to image files. Because each descriptor names its methods, the property names need
 * not follow the usual get/set naming. The same strings are the ones BlueGeckoPropertyTabs passes
 * to getPropertyComponent and getPropertyValue.
 */
package belsarex;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
A bean information class for the BlueGecko bean.
*/
public class BlueGeckoBeanInfo extends SimpleBeanInfo
{
    /**
     * The class whose public methods every descriptor below is resolved against.
     */
    Class beanClass = BlueGecko.class;

    /** Icon filenames; never assigned, so no icons are returned */
    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    /**
    Returns additional information about each bean property.
    */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Each PropertyDescriptor constructor looks up its getter and setter by name. It throws
        // IntrospectionException if one is missing or their types disagree, so a single bad name
        // loses the whole array, not just that property.
        try
        {
	    	// Connect to existing setter/getter methods.
	        PropertyDescriptor _Body = new PropertyDescriptor("BodyColor", beanClass, "getBodyColor", "setBodyColor");
	        PropertyDescriptor _Eyes = new PropertyDescriptor("EyeColor", beanClass, "getEyeColor", "setEyeColor");
	        PropertyDescriptor _TailLength = new PropertyDescriptor("TailLength", beanClass, "getTailLength", "setTailLength");
	        PropertyDescriptor _HeadLength = new PropertyDescriptor("HeadLength", beanClass, "getHeadLength", "setHeadLength");
	        PropertyDescriptor _BodyLength = new PropertyDescriptor("BodyLength", beanClass, "getBodyLength", "setBodyLength");
	        // Passing null as the setter name makes TotalLength read-only; its value is the sum
	        // that getTotalLength computes from the three lengths.
	        PropertyDescriptor _TotalLength = new PropertyDescriptor("TotalLength", beanClass, "getTotalLength", null);
	        PropertyDescriptor _Age = new PropertyDescriptor("Age", beanClass, "getAge", "setAge");
	        PropertyDescriptor _Toes = new PropertyDescriptor("Toes", beanClass, "getToes", "setToes");
	        PropertyDescriptor _Legs = new PropertyDescriptor("Legs", beanClass, "getLegs", "setLegs");
	        PropertyDescriptor _TouchReceptors = new PropertyDescriptor("TouchReceptors", beanClass, "getTouchReceptors", "setTouchReceptors");
	        PropertyDescriptor _TasteReceptors = new PropertyDescriptor("TasteReceptors", beanClass, "getTasteReceptors", "setTasteReceptors");
	        // Naming the getter isGah explicitly lets the descriptor bind even though it returns a
	        // Boolean object rather than a primitive boolean.
	        PropertyDescriptor _Gah = new PropertyDescriptor("Gah", beanClass, "isGah", "setGah");
	        PropertyDescriptor _FontFamily = new PropertyDescriptor("FontFamily", beanClass, "getFontFamily", "setFontFamily");
	        PropertyDescriptor _FontSize = new PropertyDescriptor("FontSize", beanClass, "getFontSize", "setFontSize");
	        PropertyDescriptor _FontBold = new PropertyDescriptor("FontBold", beanClass, "isFontBold", "setFontBold");
	        PropertyDescriptor _FontItalic = new PropertyDescriptor("FontItalic", beanClass, "isFontItalic", "setFontItalic");

            PropertyDescriptor[] pds = new PropertyDescriptor[] {
                _Body, _Eyes, _TailLength, _HeadLength,
                _BodyLength, _TotalLength, _Age, _Toes, _Legs, _TouchReceptors,
                _TasteReceptors, _Gah, _FontFamily, _FontSize,
                _FontBold, _FontItalic
            };
            return pds;
        }
        catch (IntrospectionException ex)
	{
	    ex.printStackTrace ();
        }
        // Reached only after an IntrospectionException. A null descriptor array tells the
        // Introspector to fall back to reflection on BlueGecko's own methods.
        return null;
    }

    /**
    Returns an icon for use onscreen by a GUI builder.  Must accommodate four icon sizes.

    @param iconKind  One of ICON_COLOR_16x16,ICON_COLOR_32x32,
                     ICON_MONO_16x16, or ICON_MONO_32x32
    */
    public Image getIcon(int iconKind)
    {
        // Each kind returns null unless its filename field has been set, and an unknown kind
        // returns null too. loadImage resolves a set filename as a resource relative to this
        // class.
        switch (iconKind)
        {
            case ICON_COLOR_16x16:
                return iconColor16x16Filename != null ? loadImage (iconColor16x16Filename) : null;
            case ICON_COLOR_32x32:
                return iconColor32x32Filename != null ? loadImage (iconColor32x32Filename) : null;
            case ICON_MONO_16x16:
                return iconMono16x16Filename != null ? loadImage (iconMono16x16Filename) : null;
            case ICON_MONO_32x32:
                return iconMono32x32Filename != null ? loadImage (iconMono32x32Filename) : null;
            default:
                return null;
        }
    }
}
