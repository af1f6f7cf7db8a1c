package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class EmployeeLifeCycleBean implements Serializable {
    
    private Vector m_search = null;                     // Vector of most recent search results

    private EmployeeHome m_home = null;                 // Employee EJBHome interface
    private EmployeeRemote m_remote = null;             // current Employee EJB
    private Enumeration m_remotes = null;               // Employee EJBeans    
    
    /*
     * Get the Employee EJBHome interface, looking it up on first use
     */
    public EmployeeHome getHome() throws NamingException {
        if (m_home == null) {
            InitialContext initialContext = new InitialContext();
            Object obj = initialContext.lookup ("java:comp/env/ejb/Employee");
            // The lookup may return a remote IIOP stub, so it is narrowed rather than cast
            // directly. If lookup or narrow throws, m_home stays null and the next call tries
            // again.
            m_home = (EmployeeHome) PortableRemoteObject.narrow (obj, EmployeeHome.class);
        }
        return m_home;
    }
        
    /*
     * Utility methods to manage Employee EJB
     */

    /*
     * Set the current Employee EJB.
     *
     * @param remote Employee EJB
     */
    public void setRemote (EmployeeRemote remote) {
        m_remote = remote;
    }
    
    /*
     * Get the current Employee EJB
     *
     * @return Employee EJB (or null if none)
     */
    public EmployeeRemote getRemote() {
        return m_remote;
    }

    /*
     * Set the set of Employee EJBeans.
     *
     * @param remotes Set of Employee EJBeans
     */
    public void setRemotes (Enumeration remotes) {
        m_remotes = remotes;
    }
    
    /*
     * Get the current set of Employee EJBeans
     *
     * @return Enumeration of Employee EJBeans (or null if none)
     */
    public Enumeration getRemotes() {
        return m_remotes;
    }

    /*
     * Utility methods to manage Employee EJB results from "search"
     *
     * The search results contain the Employee EJBeans that have been added
     * throughout the search process. Results are only collected after
     * startSearch() has been called, and are discarded by clearSearch().
     */
    public void addSearchResult(Enumeration employeeRemotes) {
        // nothing is collected unless a search has been started
        if(m_search == null) return;
        if(employeeRemotes == null) return;

        // This drains the caller's enumeration, which cannot be read again afterwards.
        while(employeeRemotes.hasMoreElements()) {
            // No duplicate check is made, so an EJB added twice appears twice.
            m_search.addElement(employeeRemotes.nextElement());
        }
    }
    
    public void addSearchResult(EmployeeRemote remote) {
        if (m_search == null) return;
        if (remote == null) return;
        m_search.addElement (remote);
    }
    
    public void startSearch() {
        // Any earlier results are dropped, and each call starts from an empty collection.
        m_search = new Vector();
    }

    public void clearSearch() {
        // After this, addSearchResult calls are ignored until startSearch is called again.
        m_search = null;
    }
    
    /*
     * Get the accumulation of "search" results as a Collection of
     * Employee EJBeans
     *
     * @return Collection of Employee EJBeans
     */
    public Vector getSearch() {
        // Returns the live Vector, not a copy, so caller changes alter the search state. Returns
        // null when no search is active.
        return m_search;
    }
}
