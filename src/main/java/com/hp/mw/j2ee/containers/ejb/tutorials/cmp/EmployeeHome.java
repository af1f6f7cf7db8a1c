package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

/* Employee EJBHome interface; the EJB container makes its implementation */
public interface EmployeeHome extends javax.ejb.EJBHome {
}
