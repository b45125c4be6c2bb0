package PelraRix;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the PelraRix package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /** Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: PelraRix */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PelraRix.XAlert.Parameter }
     * 
     */
    public PelraRix.XAlert.Parameter createPelraRixXAlertParameter() {
        // Each call returns a new, empty Parameter; name and value are both required attributes in
        // the schema but stay null until set.
        return new PelraRix.XAlert.Parameter();
    }

    /**
     * Create an instance of {@link PelraRix.XAlert.Archive }
     * 
     */
    public PelraRix.XAlert.Archive createPelraRixXAlertArchive() {
        return new PelraRix.XAlert.Archive();
    }

    /**
     * Create an instance of {@link PelraRix.XAlert }
     * 
     */
    public PelraRix.XAlert createPelraRixXAlert() {
        // The returned XAlert has no parameter list yet; getParameter creates it on first use.
        return new PelraRix.XAlert();
    }

    /**
     * Create an instance of {@link PelraRix }
     * 
     */
    public PelraRix createPelraRix() {
        // The returned root has a null timestamp, which the schema marks as required, so set it
        // before marshalling.
        return new PelraRix();
    }

}
