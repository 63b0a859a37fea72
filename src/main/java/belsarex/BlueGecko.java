package belsarex;

import com.mathworks.hg.types.HGColor;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ImageIcon;

/**
A class that represents a gecko.
*/
public class BlueGecko
{
    /**
    Declare an instance of the PropertyChangeSupport utility class.
    */
    private PropertyChangeSupport support;

    /**
    Body color of this individual
    */
    private HGColor mhgcBody = new HGColor(0,0,1);

    /**
    Eye color of this individual
    */
    private Color mclrEyes = new Color(128, 64, 64);

    /**
    Tail length of this individual
    */
    private float mfTailLength = 6.92f;

    /**
    Head length of this individual
    */
    private Float mfHeadLength = new Float(0.58);

    /**
    Body length of this individual
    */
    private double mdBodyLength = 19.4;

    /**
    Age of the subject in years
    */
    private Double mdAge = new Double(12.2);

    /**
    Number of toes on each leg
    */
    private int mnToes = 3;

    /**
    Number of legs
    */
    private Integer mnLegs = new Integer(4);

    /**
    Number of touch receptors
    */
    private long mlTouchReceptors = (long) 6e6;

    /**
    Number of taste receptors
    */
    private Long mlTasteReceptors = new Long((long) 50e6);

    /**
    Does the gecko gah?
    */
    private Boolean mbGah = new Boolean(true);

    /**
    Gecko picture
    */
    private ImageIcon mIcon = new ImageIcon("gecko.gif");

    /**
    Font description for this individual
    */
    private Font mFont = new Font("Comic Sans MS", Font.PLAIN, 8);

    /**
    Constructor.  Initializes the PropertyChangeSupport helper utility.
    */
    public BlueGecko()
    {
        // Must exist before any listener is added or any setter runs, because every setter fires
        // through it.
        support = new PropertyChangeSupport(this);
    }

    /**
    Add a PropertyChangeListener.
    */
    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        support.addPropertyChangeListener(l);
    }

    /**
    Remove a PropertyChangeListener.
    */
    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        support.removePropertyChangeListener(l);
    }

    //
    // Primitive / scalar property query and modification methods:
    //

    /**
    Query body color.
    */
    public HGColor getBodyColor()
    {
        return mhgcBody;
    }

    /**
    Set body color.
    */
    public void setBodyColor(HGColor hgc)
    {
        this.mhgcBody = hgc;
        // Passing null as the old value makes PropertyChangeSupport fire even when the new value
        // equals the old one. The other setters that pass null rely on the same rule.
        support.firePropertyChange("BodyColor", null, mhgcBody);
    }

    /**
    Get eye color.
    */
    public Color getEyeColor()
    {
        return mclrEyes;
    }

    /**
    Set eye color.
    */
    public void setEyeColor(Color clr)
    {
        this.mclrEyes = clr;
        support.firePropertyChange("EyeColor", null, mclrEyes);
    }

    /**
    Get tail length.
    */
    public float getTailLength()
    {
        return mfTailLength;
    }

    /**
    Set tail length.
    */
    public void setTailLength(float fLength)
    {
        this.mfTailLength = fLength;
        // The primitive is boxed because the event carries objects.
        support.firePropertyChange("TailLength", null, new Float(mfTailLength));
    }

    /**
    Get head length.
    */
    public Float getHeadLength()
    {
        return mfHeadLength;
    }

    /**
    Set head length.
    */
    public void setHeadLength(Float fLength)
    {
        // A null head length is accepted here, but it makes getTotalLength throw when it unboxes
        // the value.
        this.mfHeadLength = fLength;
        support.firePropertyChange("HeadLength", null, mfHeadLength);
    }

    /**
    Body length.
    */
    public double getBodyLength()
    {
        return mdBodyLength;
    }

    /**
    Set body length method for propertied interface.
    */
    public void setBodyLength(double dLength)
    {
        this.mdBodyLength = dLength;
        support.firePropertyChange("BodyLength", null, new Double(mdBodyLength));
    }

    /**
    Read-only property
    */
    public double getTotalLength()
    {
        // Derived value with no setter and no change event of its own. With the defaults, 6.92 +
        // 19.4 + 0.58 is about 26.9. The float terms add small rounding error.
        return getTailLength()+getBodyLength()+getHeadLength().floatValue();
    }

    /**
    Age.
    */
    public Double getAge()
    {
        return mdAge;
    }

    /**
    Set age method for propertied interface.
    */
    public void setAge(Double dAge)
    {
        this.mdAge = dAge;
        support.firePropertyChange("Age", null, mdAge);
    }

    /**
    Number of toes.
    */
    public int getToes()
    {
        return mnToes;
    }

    /**
    Set number of toes.
    */
    public void setToes(int nToes)
    {
        // Unlike the other setters, this one fires before the field is assigned. A listener
        // reading getToes during the event sees the old count. The int overload fires only when
        // the old and new counts differ.
        support.firePropertyChange("Toes", this.mnToes, nToes);
        this.mnToes = nToes;
    }

    /**
    Number of legs
    */
    public Integer getLegs()
    {
        return mnLegs;
    }

    /**
    Set number of legs
    */
    public void setLegs(Integer nLegs)
    {
        this.mnLegs = nLegs;
        support.firePropertyChange("Legs", null, mnLegs);
    }

    /**
    Number of touch receptors.
    */
    public long getTouchReceptors()
    {
        return mlTouchReceptors;
    }

    /**
    Set number of touch receptors
    */
    public void setTouchReceptors(long lReceptors)
    {
        this.mlTouchReceptors = lReceptors;
        support.firePropertyChange("TouchReceptors", null, new Long(mlTouchReceptors));
    }

    /**
    Number of taste receptors
    */
    public Long getTasteReceptors()
    {
        return mlTasteReceptors;
    }

    /**
    Set number of taste receptors
    */
    public void setTasteReceptors(Long lReceptors)
    {
        this.mlTasteReceptors = lReceptors;
        support.firePropertyChange("TasteReceptors", null, mlTasteReceptors);
    }

    /**
    Does this individual gah?
    */
    public Boolean isGah()
    {
        return mbGah;
    }

    /**
    Sets whether the individual gahs
    */
    public void setGah(Boolean bGah)
    {
        this.mbGah = bGah;
        support.firePropertyChange("Gah", null, mbGah);
    }

    //
    // Composite property query methods:
    //

    /**
    Query the picture of this individual.
    */
    public ImageIcon getIcon()
    {
        // Read-only, and not among the bean descriptors, so the property editor never shows it.
        return mIcon;
    }

    /**
    Query the font family.
    */
    public String getFontFamily()
    {
        return mFont.getFamily();
    }

    /**
    Set the font family.
    */
    public void setFontFamily(String szFamily)
    {
        // Font is immutable, so changing one attribute means building a new Font from the other
        // two.
        int nStyle = mFont.getStyle();
        int nSize = mFont.getSize();
        mFont = new Font(szFamily, nStyle, nSize);
        support.firePropertyChange("FontFamily", null, szFamily);
    }

    /**
    Get the font size.
    */
    public int getFontSize()
    {
        return mFont.getSize();
    }

    /**
    Set the font size.
    */
    public void setFontSize(int nSize)
    {
        int nStyle = mFont.getStyle();
        String szFamily = mFont.getFamily();
        mFont = new Font(szFamily, nStyle, nSize);
        support.firePropertyChange("FontSize", null, new Integer(nSize));
    }

    /**
    Make the font bold.
    */
    public void setFontBold(boolean bBold)
    {
        int nStyle = mFont.getStyle();
        String szFamily = mFont.getFamily();
        int nSize = mFont.getSize();

        if (bBold) {
            // Style is a bit mask: PLAIN 0, BOLD 1, ITALIC 2. Setting bold on an italic font gives
            // 3.
            nStyle |= Font.BOLD;
        }
        else {
            // Clears only the bold bit, so 3 becomes 2 and italic is kept.
            nStyle &= ~Font.BOLD;
        }

        mFont = new Font(szFamily, nStyle, nSize);
        support.firePropertyChange("FontBold", null, new Boolean(bBold));
    }

    /**
    Is the font bold?
    */
    public boolean isFontBold()
    {
        return mFont.isBold();
    }

    /**
    Make the font italic.
    */
    public void setFontItalic(boolean bItalic)
    {
        int nStyle = mFont.getStyle();
        String szFamily = mFont.getFamily();
        int nSize = mFont.getSize();

        if (bItalic) {
            nStyle |= Font.ITALIC;
        }
        else {
            nStyle &= ~Font.ITALIC;
        }

        mFont = new Font(szFamily, nStyle, nSize);
        support.firePropertyChange("FontItalic", null, new Boolean(bItalic));
    }

    /**
    Is the font italic?
    */
    public boolean isFontItalic()
    {
        return mFont.isItalic();
    }
}
