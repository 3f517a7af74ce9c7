/*
 * Holds a vehicle's real-time status snapshot: position, doors, windows and locks, engine and
 * brake state, fuel and mileage figures, maintenance, rescue details and climate settings. Nearly
 * all values are strings, so any parsing or unit handling happens in the code that reads them.
 * is_takeCare, is_fault and warn_park_brake are booleans and has_message and air_open_mode are
 * ints, so those five default to false and 0 when unset, while unset string fields stay null.
 * HomeCarStatusWrapBean.DataBean.veh_real_status holds it, and apart from toString it has no
 * behaviour.
 */
package com.fendatix.tspmobile.bean;

public class HomeCarStatusBean {

    /**
     * Coordinates are strings; longitude is declared further down, not beside latitude.
     */
    public String latitude;
    public String front_left_window;
    public String veh_model_code;
    public String park_brake;
    public String front_left_door;
    public String hood_status;
    public String drive_kilometer;
    public String behind_right_door;
    /**
     * Boolean, so it reads false until set and is never null.
     */
    public boolean is_takeCare;
    public String inner_temperature;
    public String behind_left_door;
    public String cus_oil_mass;
    public String VINCode;
    public String average_fuelconsumption;
    public String longitude;
    public String drive_trace_count_str;
    public String behind_left_window;
    public String effect_flag;
    public String behind_trunk;
    public String top_window;
    public String next_takeCare_kilo_meter_index;
    public String engine_status;
    public String cur_total_mileage;
    public String front_right_door;
    public String next_takeCare_kilo_meter;
    public String behind_right_window;
    public String front_right_window;
    public String door_lock;
    public String plate_number;
    public String fl_door_lock_status;
    public String fr_door_lock_status;
    public String rl_door_lock_status;
    public String rr_door_lock_status;
    public String battery_voltage;
    public boolean is_fault;
    /**
     * An int rather than a boolean, 0 until set.
     */
    public int has_message;
    public boolean warn_park_brake;
    public String veh_version_code;
    public String rescue_msg;
    public String rescue_vincode;
    public String rescue_plateNo;
    public String rescue_id;
    public String inner_modelcode;
    public String air_conditioner;
    public String seatheat_status;
    public String last_update_time;
    public int air_open_mode;

    /**
     * Builds a name='value' pair per listed field, and null strings print as null. is_takeCare is
     * printed bare, while the booleans is_fault and warn_park_brake and the int has_message are
     * wrapped in quotes like strings, so a log line shows, for example, is_fault='false'.
     */
    @Override
    public String toString() {
        return "HomeCarStatusBean{" +
                "latitude='" + latitude + '\'' +
                ", front_left_window='" + front_left_window + '\'' +
                ", veh_model_code='" + veh_model_code + '\'' +
                ", park_brake='" + park_brake + '\'' +
                ", front_left_door='" + front_left_door + '\'' +
                ", hood_status='" + hood_status + '\'' +
                ", drive_kilometer='" + drive_kilometer + '\'' +
                ", behind_right_door='" + behind_right_door + '\'' +
                ", is_takeCare=" + is_takeCare +
                ", inner_temperature='" + inner_temperature + '\'' +
                ", behind_left_door='" + behind_left_door + '\'' +
                ", cus_oil_mass='" + cus_oil_mass + '\'' +
                ", VINCode='" + VINCode + '\'' +
                ", average_fuelconsumption='" + average_fuelconsumption + '\'' +
                ", longitude='" + longitude + '\'' +
                ", drive_trace_count_str='" + drive_trace_count_str + '\'' +
                ", behind_left_window='" + behind_left_window + '\'' +
                ", effect_flag='" + effect_flag + '\'' +
                ", behind_trunk='" + behind_trunk + '\'' +
                ", top_window='" + top_window + '\'' +
                ", next_takeCare_kilo_meter_index='" + next_takeCare_kilo_meter_index + '\'' +
                ", engine_status='" + engine_status + '\'' +
                ", cur_total_mileage='" + cur_total_mileage + '\'' +
                ", front_right_door='" + front_right_door + '\'' +
                ", next_takeCare_kilo_meter='" + next_takeCare_kilo_meter + '\'' +
                ", behind_right_window='" + behind_right_window + '\'' +
                ", front_right_window='" + front_right_window + '\'' +
                ", door_lock='" + door_lock + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", fl_door_lock_status='" + fl_door_lock_status + '\'' +
                ", fr_door_lock_status='" + fr_door_lock_status + '\'' +
                ", rl_door_lock_status='" + rl_door_lock_status + '\'' +
                ", rr_door_lock_status='" + rr_door_lock_status + '\'' +
                ", battery_voltage='" + battery_voltage + '\'' +
                ", is_fault='" + is_fault + '\'' +
                ", has_message='" + has_message + '\'' +
                ", warn_park_brake='" + warn_park_brake + '\'' +
                ", veh_version_code='" + veh_version_code + '\'' +
                ", rescue_msg='" + rescue_msg + '\'' +
                ", rescue_vincode='" + rescue_vincode + '\'' +
                ", rescue_plateNo='" + rescue_plateNo + '\'' +
                ", inner_modelcode='" + inner_modelcode + '\'' +
                ", seatheat_status='" + seatheat_status + '\'' +
                ", rescue_id='" + rescue_id + '\'' +
                ", last_update_time='" + last_update_time + '\'' +
                '}';
    }
}
