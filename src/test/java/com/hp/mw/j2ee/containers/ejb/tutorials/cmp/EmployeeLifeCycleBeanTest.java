/*
 * Checks EmployeeLifeCycleBean with JUnit, with JNDI lookups of the home served by Spring's
 * SimpleNamingContextBuilder and Employee objects made by proxy(). JUnit makes a new instance per
 * test method, so each test gets a fresh m_bean.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import static com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeLifeCycleExample.proxy;
import static org.junit.Assert.*;

import java.util.Enumeration;
import java.util.Vector;

import javax.naming.NamingException;

import org.junit.Test;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public class EmployeeLifeCycleBeanTest {

    private static final String NAME = "java:comp/env/ejb/Employee";

    private EmployeeLifeCycleBean m_bean = new EmployeeLifeCycleBean();

    @Test
    public void getHomeRetriesAfterFailureThenKeepsHome() throws Exception {
        SimpleNamingContextBuilder jndi = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
        try {
            // Nothing is bound under NAME yet, so the lookup must fail with NamingException rather
            // than return null.
            m_bean.getHome();
            fail();
        } catch (NamingException expected) {
        }
        Object home = proxy (EmployeeHome.class, "first");
        jndi.bind (NAME, home);
        assertSame (home, m_bean.getHome());
        // Binding a different home must not change the result: after one successful lookup the
        // bean must keep returning the first home.
        jndi.bind (NAME, proxy (EmployeeHome.class, "second"));
        assertSame (home, m_bean.getHome());
    }

    @Test(expected = ClassCastException.class)
    public void getHomeNarrowRejectsWrongType() throws Exception {
        // A String bound under NAME cannot be narrowed to EmployeeHome, so the test expects
        // ClassCastException.
        SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind (NAME, "not a home");
        m_bean.getHome();
    }

    @Test
    public void searchCollectsInOrderOnlyWhileStarted() {
        EmployeeRemote ann = (EmployeeRemote) proxy (EmployeeRemote.class, "Ann");
        EmployeeRemote bob = (EmployeeRemote) proxy (EmployeeRemote.class, "Bob");
        Vector given = new Vector();
        given.addElement (ann);
        // These two adds come before startSearch(), so the test expects both to be dropped.
        m_bean.addSearchResult (bob);
        m_bean.addSearchResult (given.elements());
        m_bean.startSearch();
        m_bean.addSearchResult (given.elements());
        m_bean.addSearchResult (bob);
        // A null enumeration and a null remote must both be skipped, leaving exactly ann then bob,
        // which is 2 entries.
        m_bean.addSearchResult ((Enumeration) null);
        m_bean.addSearchResult ((EmployeeRemote) null);
        assertEquals (2, m_bean.getSearch().size());
        assertSame (ann, m_bean.getSearch().elementAt (0));
        assertSame (bob, m_bean.getSearch().elementAt (1));

        // A second startSearch() must begin a new empty result instead of keeping the old one.
        m_bean.startSearch();
        assertTrue (m_bean.getSearch().isEmpty());
        // After clearSearch(), adds are ignored and getSearch() gives null.
        m_bean.clearSearch();
        m_bean.addSearchResult (ann);
        assertNull (m_bean.getSearch());
    }
}
