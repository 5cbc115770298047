/*
 * Holds one sign record, reached as object then sign, with nine String measurements: bloodGlucose,
 * bloodGroup, bust, height, hips, systolic, waist, weight and diastolic. No units, ranges or
 * formats are checked, so each getter returns the exact text set, or null.
 */
package com.evnorix.guochuang.gcbean;

public class GATiZhengXinXiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private SignBean sign;

        public SignBean getSign() {
            return sign;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        public static class SignBean {

            /**
             * Every measurement is text, so any calculation needs each value parsed first, and a
             * null or non-numeric value fails at that parse; for example, waist 80 and hips 100
             * give 80 / 100 = 0.8 only after both are parsed.
             */
            private String bloodGlucose;
            private String bloodGroup;
            private String bust;
            private String height;
            private String hips;
            /**
             * systolic and diastolic are separate fields with no check that systolic is the
             * larger, so a reading can be stored in either order.
             */
            private String systolic;
            private String waist;
            /**
             * height and weight carry no unit here, so any derived value depends on the caller
             * knowing the unit used.
             */
            private String weight;
            private String diastolic;

            public String getBloodGlucose() {
                return bloodGlucose;
            }

            public void setBloodGlucose(String bloodGlucose) {
                this.bloodGlucose = bloodGlucose;
            }

            public String getBloodGroup() {
                return bloodGroup;
            }

            public void setBloodGroup(String bloodGroup) {
                this.bloodGroup = bloodGroup;
            }

            public String getBust() {
                return bust;
            }

            public void setBust(String bust) {
                this.bust = bust;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getHips() {
                return hips;
            }

            public void setHips(String hips) {
                this.hips = hips;
            }

            public String getSystolic() {
                return systolic;
            }

            public void setSystolic(String systolic) {
                this.systolic = systolic;
            }

            public String getWaist() {
                return waist;
            }

            public void setWaist(String waist) {
                this.waist = waist;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getDiastolic() {
                return diastolic;
            }

            public void setDiastolic(String diastolic) {
                this.diastolic = diastolic;
            }
        }
    }
}
