package nornerix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}device" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="location" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="timestamp" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "device" })
@XmlRootElement(name = "EVLAMessage")
public class EVLAMessage {

    // required=true marks the element as mandatory for schema output, yet the field may still be
    // null or empty at marshal time.
    @XmlElement(required = true)
    protected List<Device> device;
    @XmlAttribute(name = "location")
    protected String location;
    // Kept as plain text, not a dateTime, so any format is accepted and no parsing happens here.
    @XmlAttribute(name = "timestamp")
    protected String timestamp;

    /**
     * Gets the value of the device property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the device property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDevice().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link nornerix.EVLAMessage.Device }
     * 
     * 
     */
    public List<Device> getDevice() {
        // Created on first access so callers always get a mutable list to add to.
        if (device == null) {
            device = new ArrayList<Device>();
        }
        return this.device;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}monitor" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "monitor" })
    public static class Device {

        // Each device holds one or more monitor elements per the schema; an empty list is not
        // rejected here.
        @XmlElement(required = true)
        protected List<Monitor> monitor;
        @XmlAttribute(name = "name")
        protected String name;

        /**
         * Gets the value of the monitor property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the monitor property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getMonitor().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link nornerix.EVLAMessage.Device.Monitor }
         * 
         * 
         */
        public List<Monitor> getMonitor() {
            // Lazy creation, as in getDevice, keeps the getter free of null.
            if (monitor == null) {
                monitor = new ArrayList<Monitor>();
            }
            return this.monitor;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type
         * 
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="alert" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="hi_alert" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="lo_alert" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Monitor {

            /**
             * Every Monitor attribute, including value and the alert thresholds, is held as an
             * unparsed String; callers must convert and handle null.
             */
            @XmlAttribute(name = "name")
            protected String name;
            @XmlAttribute(name = "type")
            protected String type;
            @XmlAttribute(name = "value")
            protected String value;
            @XmlAttribute(name = "alert")
            protected String alert;
            /**
             * Java name hiAlert maps to the XML attribute hi_alert; keep this annotation if the
             * field is renamed.
             */
            @XmlAttribute(name = "hi_alert")
            protected String hiAlert;
            /**
             * Java name loAlert maps to the XML attribute lo_alert.
             */
            @XmlAttribute(name = "lo_alert")
            protected String loAlert;

            /**
             * Gets the value of the name property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the type property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getType() {
                return type;
            }

            /**
             * Sets the value of the type property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setType(String value) {
                this.type = value;
            }

            /**
             * Gets the value of the value property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the alert property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getAlert() {
                return alert;
            }

            /**
             * Sets the value of the alert property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setAlert(String value) {
                this.alert = value;
            }

            /**
             * Gets the value of the hiAlert property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getHiAlert() {
                return hiAlert;
            }

            /**
             * Sets the value of the hiAlert property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setHiAlert(String value) {
                this.hiAlert = value;
            }

            /**
             * Gets the value of the loAlert property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getLoAlert() {
                return loAlert;
            }

            /**
             * Sets the value of the loAlert property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setLoAlert(String value) {
                this.loAlert = value;
            }

        }

    }

}
