package caltevio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a monitor message: a location, a timestamp and one or more devices, each holding monitor
 * points.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "device"
})
@XmlRootElement(name = "EVLAMessage")
public class EVLAMessage {

    @XmlElement(required = true)
    protected List<EVLAMessage.Device> device;
    @XmlAttribute(name = "location")
    protected String location;
    @XmlAttribute(name = "timestamp")
    protected String timestamp;

    /**
     * Gets the value of the device property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the device property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDevice().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EVLAMessage.Device }
     * 
     * 
     */
    public List<EVLAMessage.Device> getDevice() {
        // Created on first access, so callers never get null even when the XML had no device
        // elements.
        if (device == null) {
            device = new ArrayList<EVLAMessage.Device>();
        }
        return this.device;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }


    // One device within a message, identified by its name attribute and holding its monitor
    // points.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "monitor"
    })
    public static class Device {

        // The list order follows the element order in the XML and is kept when marshalling.
        @XmlElement(required = true)
        protected List<EVLAMessage.Device.Monitor> monitor;
        @XmlAttribute(name = "name")
        protected String name;

        /**
         * Gets the value of the monitor property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the monitor property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMonitor().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link EVLAMessage.Device.Monitor }
         * 
         * 
         */
        public List<EVLAMessage.Device.Monitor> getMonitor() {
            // As with getDevice, an absent list becomes an empty live list rather than null.
            if (monitor == null) {
                monitor = new ArrayList<EVLAMessage.Device.Monitor>();
            }
            return this.monitor;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setName(String value) {
            this.name = value;
        }


        // A single monitor point; every field is an XML attribute and may be null when the
        // attribute is absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Monitor {

            @XmlAttribute(name = "name")
            protected String name;
            @XmlAttribute(name = "type")
            protected String type;
            @XmlAttribute(name = "value")
            protected String value;
            @XmlAttribute(name = "sval")
            protected String sval;
            /**
             * Boxed Integer so a missing datatype attribute stays null instead of turning into 0.
             */
            @XmlAttribute(name = "datatype")
            protected Integer datatype;
            @XmlAttribute(name = "alert")
            protected String alert;

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the type property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getType() {
                return type;
            }

            /**
             * Sets the value of the type property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setType(String value) {
                this.type = value;
            }

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the sval property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSval() {
                return sval;
            }

            /**
             * Sets the value of the sval property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSval(String value) {
                this.sval = value;
            }

            /**
             * Gets the value of the datatype property.
             * 
             * @return
             *     possible object is
             *     {@link Integer }
             *     
             */
            public Integer getDatatype() {
                return datatype;
            }

            /**
             * Sets the value of the datatype property.
             * 
             * @param value
             *     allowed object is
             *     {@link Integer }
             *     
             */
            public void setDatatype(Integer value) {
                this.datatype = value;
            }

            /**
             * Gets the value of the alert property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getAlert() {
                return alert;
            }

            /**
             * Sets the value of the alert property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setAlert(String value) {
                this.alert = value;
            }

        }

    }

}
