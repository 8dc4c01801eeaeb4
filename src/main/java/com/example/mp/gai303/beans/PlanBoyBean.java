/*
 * Holds six strings for one plan entry, all passed to the constructor at once and changeable
 * through setters; nothing is parsed or checked, so each field holds whatever text it was given,
 * including null.
 */
package com.example.mp.gai303.beans;

public class PlanBoyBean {
    String planname;
    String planer;
    String choose_id;
    String name;
    String time;
    String qishu;

    /**
     * Six String parameters in a row, so the argument order must match planname, planer,
     * choose_id, name, time, qishu; swapping two still compiles and stores them in the wrong
     * fields.
     */
    public PlanBoyBean(String planname, String planer, String choose_id, String name, String time, String qishu) {
        this.planname = planname;
        this.planer = planer;
        this.choose_id = choose_id;
        this.name = name;
        this.time = time;
        this.qishu = qishu;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getPlaner() {
        return planer;
    }

    public void setPlaner(String planer) {
        this.planer = planer;
    }

    public String getChoose_id() {
        return choose_id;
    }

    public void setChoose_id(String choose_id) {
        this.choose_id = choose_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQishu() {
        return qishu;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }
}
