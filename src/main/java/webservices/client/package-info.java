/**
 * Sets the default namespace for every JAXB type in this package to match the server.
 */
@XmlSchema(namespace = "http://server.webservices/")
package webservices.client;

import javax.xml.bind.annotation.XmlSchema;
