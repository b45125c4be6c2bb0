package PelraRix;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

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
 *         &lt;element ref="{}xAlert" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="timestamp" use="required" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xAlert" })
@XmlRootElement(name = "pelraRix")
public class PelraRix {

    // No annotation here, so with FIELD access JAXB maps this list to repeated xAlert child
    // elements; it stays null until getXAlert or unmarshalling fills it.
    protected List<XAlert> xAlert;
    // The schema marks this required; JAXB does not refuse to marshal a null value, it just leaves
    // the attribute out.
    @XmlAttribute(name = "timestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    /**
     * Gets the value of the xAlert property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the xAlert property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getXAlert().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PelraRix.XAlert }
     * 
     * 
     */
    public List<XAlert> getXAlert() {
        // The list is created lazily, so callers never see null, and an object that is never read
        // writes no xAlert elements.
        if (xAlert == null) {
            // Every later call returns this same list, so items added through one call are seen by
            // the next call and by marshalling.
            xAlert = new ArrayList<XAlert>();
        }
        // Removing from or clearing the returned list changes what is marshalled. No other method
        // replaces the list.
        return this.xAlert;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        // Keeps the caller's calendar object itself, not a copy, so changing it afterwards changes
        // what is marshalled.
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
     *         &lt;element ref="{}archive" minOccurs="0"/>
     *         &lt;element ref="{}parameter" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="origin" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="state" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
     *       &lt;attribute name="timestamp" use="required" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
     *       &lt;attribute name="expiry" type="{http://www.w3.org/2001/XMLSchema}long" default="86400" />
     *       &lt;attribute name="severity" type="{http://www.w3.org/2001/XMLSchema}int" />
     *       &lt;attribute name="action" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "archive", "parameter" })
    public static class XAlert {

        // Optional, at most one archive element, written before any parameter elements as
        // propOrder requires.
        protected Archive archive;
        // Null until getParameter is called or unmarshalling adds an entry; an empty list and a
        // null list both write no parameter elements.
        protected List<Parameter> parameter;
        // A null origin or id is left out of the output rather than refused, as with the root
        // timestamp.
        @XmlAttribute(name = "origin", required = true)
        protected String origin;
        @XmlAttribute(name = "id", required = true)
        protected String id;
        // A primitive int, so an absent state attribute reads as 0 and cannot be told apart from
        // an explicit 0.
        @XmlAttribute(name = "state", required = true)
        protected int state;
        // Separate from the root element's timestamp, because each xAlert carries its own.
        @XmlAttribute(name = "timestamp", required = true)
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar timestamp;
        // Kept as a boxed Long so that "not set" can be told apart from a value; getExpiry
        // supplies the schema default when it is null.
        @XmlAttribute(name = "expiry")
        protected Long expiry;
        // Boxed, so a missing severity stays null instead of becoming 0.
        @XmlAttribute(name = "severity")
        protected Integer severity;
        @XmlAttribute(name = "action")
        protected String action;
        @XmlAttribute(name = "description")
        protected String description;
        @XmlAttribute(name = "label")
        protected String label;

        /**
         * Gets the value of the archive property.
         * 
         * @return possible object is {@link PelraRix.XAlert.Archive }
         * 
         */
        public Archive getArchive() {
            return archive;
        }

        /**
         * Sets the value of the archive property.
         * 
         * @param value
         *            allowed object is {@link PelraRix.XAlert.Archive }
         * 
         */
        public void setArchive(Archive value) {
            // Passing null removes the archive element from the next marshal.
            this.archive = value;
        }

        /**
         * Gets the value of the parameter property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the parameter property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getParameter().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link PelraRix.XAlert.Parameter }
         * 
         * 
         */
        public List<Parameter> getParameter() {
            // Created lazily so that the getter never returns null and callers can add to the live
            // list directly.
            if (parameter == null) {
                parameter = new ArrayList<Parameter>();
            }
            // The same list object is returned on every later call.
            return this.parameter;
        }

        /**
         * Gets the value of the origin property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getOrigin() {
            return origin;
        }

        /**
         * Sets the value of the origin property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setOrigin(String value) {
            this.origin = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * Gets the value of the state property.
         * 
         */
        public int getState() {
            // Returns 0 both for an explicit state of 0 and for input with no state attribute.
            return state;
        }

        /**
         * Sets the value of the state property.
         * 
         */
        public void setState(int value) {
            // State cannot be unset: the primitive field is always written on marshal.
            this.state = value;
        }

        /**
         * Gets the value of the timestamp property.
         * 
         * @return possible object is {@link XMLGregorianCalendar }
         * 
         */
        public XMLGregorianCalendar getTimestamp() {
            return timestamp;
        }

        /**
         * Sets the value of the timestamp property.
         * 
         * @param value
         *            allowed object is {@link XMLGregorianCalendar }
         * 
         */
        public void setTimestamp(XMLGregorianCalendar value) {
            // Stores the caller's object itself, as the root setter does.
            this.timestamp = value;
        }

        /**
         * Gets the value of the expiry property.
         * 
         */
        public long getExpiry() {
            // A missing expiry attribute reads as 86400, matching the schema default;
            // setExpiry(null) brings the default back.
            if (expiry == null) {
                return 86400L;
            } else {
                // Auto-unboxing is safe here because the null case returned above.
                return expiry;
            }
        }

        /**
         * Sets the value of the expiry property.
         * 
         */
        public void setExpiry(Long value) {
            // Marshalling reads the field, not getExpiry. So after setExpiry(null) no expiry
            // attribute is written, even though getExpiry reports 86400.
            this.expiry = value;
        }

        /**
         * Gets the value of the severity property.
         * 
         * @return possible object is {@link Integer }
         * 
         */
        public Integer getSeverity() {
            // May be null. Assigning the result to an int throws NullPointerException when
            // severity is absent.
            return severity;
        }

        /**
         * Sets the value of the severity property.
         * 
         * @param value
         *            allowed object is {@link Integer }
         * 
         */
        public void setSeverity(Integer value) {
            // Passing null removes the attribute from the next marshal.
            this.severity = value;
        }

        /**
         * Gets the value of the action property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getAction() {
            return action;
        }

        /**
         * Sets the value of the action property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setAction(String value) {
            this.action = value;
        }

        /**
         * Gets the value of the description property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getDescription() {
            return description;
        }

        /**
         * Sets the value of the description property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setDescription(String value) {
            this.description = value;
        }

        /**
         * Gets the value of the label property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getLabel() {
            return label;
        }

        /**
         * Sets the value of the label property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setLabel(String value) {
            this.label = value;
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
         *       &lt;attribute name="host" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="dev" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="mon" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="lo" type="{http://www.w3.org/2001/XMLSchema}int" />
         *       &lt;attribute name="hi" type="{http://www.w3.org/2001/XMLSchema}int" />
         *       &lt;attribute name="mpValue" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Archive {

            /**
             * host, dev and mon are required by the schema, but nothing here checks them, so they
             * may still be null.
             */
            @XmlAttribute(name = "host", required = true)
            protected String host;
            @XmlAttribute(name = "dev", required = true)
            protected String dev;
            @XmlAttribute(name = "mon", required = true)
            protected String mon;
            /**
             * lo and hi are kept boxed so that an absent attribute is left out on marshal.
             */
            @XmlAttribute(name = "lo")
            protected Integer lo;
            @XmlAttribute(name = "hi")
            protected Integer hi;
            @XmlAttribute(name = "mpValue")
            protected String mpValue;

            /**
             * Gets the value of the host property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getHost() {
                return host;
            }

            /**
             * Sets the value of the host property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setHost(String value) {
                this.host = value;
            }

            /**
             * Gets the value of the dev property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getDev() {
                return dev;
            }

            /**
             * Sets the value of the dev property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setDev(String value) {
                this.dev = value;
            }

            /**
             * Gets the value of the mon property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getMon() {
                return mon;
            }

            /**
             * Sets the value of the mon property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setMon(String value) {
                this.mon = value;
            }

            /**
             * Gets the value of the lo property.
             * 
             */
            public int getLo() {
                // Absent lo reads as 0, the same as an explicit 0; test the field rather than this
                // getter to tell the two apart.
                if (lo == null) {
                    return 0;
                } else {
                    // Unboxing cannot throw here, because the null case returned above.
                    return lo;
                }
            }

            /**
             * Sets the value of the lo property.
             * 
             */
            public void setLo(Integer value) {
                // setLo(null) drops the attribute on marshal and makes getLo report 0 again.
                this.lo = value;
            }

            /**
             * Gets the value of the hi property.
             * 
             */
            public int getHi() {
                // Absent hi reads as 0, like lo, so a missing bound looks like a zero bound.
                if (hi == null) {
                    return 0;
                } else {
                    return hi;
                }
            }

            /**
             * Sets the value of the hi property.
             * 
             */
            public void setHi(Integer value) {
                // As with setLo, null removes the attribute and getHi then reports 0.
                this.hi = value;
            }

            /**
             * Gets the value of the mpValue property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getMpValue() {
                return mpValue;
            }

            /**
             * Sets the value of the mpValue property.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setMpValue(String value) {
                this.mpValue = value;
            }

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
         *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Parameter {

            /**
             * Both attributes are required by the schema but not checked on set.
             */
            @XmlAttribute(name = "name", required = true)
            protected String name;
            @XmlAttribute(name = "value", required = true)
            protected String value;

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
                // The parameter shares the field's name. Without "this." the parameter would be
                // assigned to itself and the field would stay unchanged.
                this.value = value;
            }

        }

    }

}
