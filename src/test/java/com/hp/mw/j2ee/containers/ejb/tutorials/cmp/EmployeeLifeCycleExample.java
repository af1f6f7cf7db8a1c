package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Vector;

import org.springframework.mock.jndi.SimpleNamingContextBuilder;

/*
 * Runs the bean's jobs, playing the EJB container's part with stand-ins: Spring's
 * SimpleNamingContextBuilder for JNDI, Proxy objects for the home and Employee EJBs
 */
public class EmployeeLifeCycleExample {

    /*
     * Stand-in for a container-made object of the given type; its toString() gives name
     */
    static Object proxy (Class type, String name) {
        return Proxy.newProxyInstance (type.getClassLoader(), new Class[] { type }, (self, method, args) -> {
            if (method.getName().equals ("equals")) return self == args[0];
            if (method.getName().equals ("hashCode")) return name.hashCode();
            return name;
        });
    }

    public static void main (String[] args) throws Exception {
        Object home = proxy (EmployeeHome.class, "home");
        SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind ("java:comp/env/ejb/Employee", home);
        Vector remotes = new Vector();
        for (String name : args) remotes.addElement (proxy (EmployeeRemote.class, name));

        EmployeeLifeCycleBean bean = new EmployeeLifeCycleBean();
        System.out.println ("getHome() gave the bound home: " + (bean.getHome() == home));
        bean.setRemote (remotes.isEmpty() ? null : (EmployeeRemote) remotes.firstElement());
        System.out.println ("current Employee: " + bean.getRemote());
        bean.setRemotes (remotes.elements());
        System.out.println ("Employees in getRemotes(): " + Collections.list (bean.getRemotes()).size());
        bean.startSearch();
        bean.addSearchResult (remotes.elements());
        System.out.println ("search: " + bean.getSearch());
        bean.clearSearch();
        System.out.println ("search after clearSearch(): " + bean.getSearch());
    }
}
