package caltevio;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java content class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: caltevio
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EVLAMessage }
     * 
     */
    public EVLAMessage createEVLAMessage() {
        // The JAXB context for this package finds this registry by name, so it must stay in
        // caltevio.
        return new EVLAMessage();
    }

    /**
     * Create an instance of {@link EVLAMessage.Device }
     * 
     */
    public EVLAMessage.Device createEVLAMessageDevice() {
        return new EVLAMessage.Device();
    }

    /**
     * Create an instance of {@link EVLAMessage.Device.Monitor }
     * 
     */
    public EVLAMessage.Device.Monitor createEVLAMessageDeviceMonitor() {
        return new EVLAMessage.Device.Monitor();
    }

}
